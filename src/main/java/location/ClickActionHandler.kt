/*
 * Packs a callback kind, a target and a value into one object, so the same class can serve
 * image-confirm dialogs, prompt dialogs, permission callbacks and a rating bar. Each secondary
 * constructor fixes kind from the type of its first argument. Every callback casts target and
 * value back to the types its kind stored, so a callback fired on an object of another kind throws
 * ClassCastException. Confirming a prompt opens an unbind screen, dials a number or submits an
 * unbind request, depending on kind.
 */
package location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.webkit.GeolocationPermissions
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.AppointmentInfoDialogs
import app.dialog.EvaluateDialog
import app.settings.IntentUtils
import app.settings.SafeIntents
import app.ui.callbacks.ActivityResultHandler
import app.ui.dialogs.ClickListener
import app.ui.dialogs.ImageConfirmDialogs
import app.util.AppSettings
import app.util.PermissionRequests.OnAllowed
import com.alibaba.fastjson.JSON
import com.valralix.bsm.common.model.CommonBean
import com.valralix.bsm.common.model.PlateNumberBean
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity
import com.valralix.bsm.common.ui.adapter.KeyValueAdapter
import com.valralix.bsm.common.ui.widget.RatingBar
import com.valralix.bsm.databinding.ActivityUnbindingPlateBinding
import com.valralix.bsm.ui.activity.MainActivity
import com.valralix.bsm.ui.activity.NumberplateActivity
import com.valralix.bsm.ui.activity.UnbindingPlateActivity
import com.valralix.home.R
import com.valralix.home.ui.activity.PowerStationDetailActivity
import tag.StarTagAdapter

/**
 * One handler for several unrelated callbacks. kind is fixed by the constructor and decides which
 * casts of target and value are valid. onConfirm expects an Activity and a permission list,
 * onAllowed expects kind 2, onRatingChange expects kind 9, and onClick (the prompt dialogs' confirm)
 * expects kinds 1 and 3 to 7.
 */
class ClickActionHandler private constructor(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val value: Any?) : ImageConfirmDialogs.ConfirmCallback, ClickListener, OnAllowed, KeyValueAdapter.Host, RatingBar.OnRatingChangeListener {
    /**
     * Kind 0 stores the activity as target and the denied permission list as value; onConfirm
     * reads both back.
     */
    constructor(activity: Activity, permissions: List<String>) : this(0, activity, permissions) {}
    constructor(activity: PowerStationDetailActivity, bean: CommonBean) : this(7, activity, bean) {}
    constructor(activity: UnbindingPlateActivity, editable: Editable?) : this(6, activity, editable) {}
    constructor(activity: NumberplateActivity, bean: CommonBean) : this(5, activity, bean) {}
    constructor(activity: MainActivity, bean: CommonBean) : this(4, activity, bean) {}
    constructor(activity: BindPlateNumberActivity, bean: CommonBean) : this(1, activity, bean) {}
    /**
     * Kind 2 keeps the WebView geolocation callback and its origin for onAllowed to answer.
     */
    constructor(callback: GeolocationPermissions.Callback, origin: String) : this(2, callback, origin) {}
    /**
     * Kind 3 reverses the usual order: target is the dial uri string and value is the context.
     */
    constructor(uri: String, context: Context) : this(3, uri, context) {}
    constructor(dialog: AppointmentInfoDialogs.AppointmentInfoDialog, permissions: List<*>) : this(8, dialog, permissions) {}
    constructor(dialog: EvaluateDialog, tags: AppCompatTextView) : this(9, dialog, tags) {}

    /**
     * Kinds 1 and 3 to 6 have their own branches. Kind 7 and any other unmatched kind fall to the
     * else branch, which casts target to PowerStationDetailActivity.
     */
    override fun onClick() {
        when (kind) {
            1 -> {
                val activity = target as BindPlateNumberActivity
                val bean: CommonBean = value as CommonBean
                // Serializes bean.data with fastjson and parses it again to turn it into a
                // PlateNumberBean, whatever its runtime type. A null result skips the launch.
                val plateNumberBean: PlateNumberBean? = JSON.parseObject(JSON.toJSONString(bean.data), PlateNumberBean::class.java)
                if (plateNumberBean != null) {
                    // Kind 1 takes the current mobile from the activity's own "mobile" extra,
                    // while kinds 4 and 7 read it from the stored login info.
                    UnBindPlateNumberActivity.start(activity, activity.getStringExtra("mobile"), plateNumberBean.plateNumber, plateNumberBean.mobile)
                }
            }
            3 -> {
                val uri = target as String
                val context: Context = value as Context
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. NEW_TASK is needed because the stored context may not be an Activity.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            4 -> {
                val activity = target as MainActivity
                val bean: CommonBean = value as CommonBean
                val plateNumberBean: PlateNumberBean? = JSON.parseObject(JSON.toJSONString(bean.data), PlateNumberBean::class.java)
                if (plateNumberBean != null) {
                    // With no stored login info, the current mobile is passed as an empty string.
                    UnBindPlateNumberActivity.start(activity, AppSettings.getLocalLoginInfo()?.mobile ?: "", plateNumberBean.plateNumber, plateNumberBean.mobile)
                }
            }
            5 -> {
                val activity = target as NumberplateActivity
                val bean: CommonBean = value as CommonBean
                // Forwards the token, currentMobile and password extras from this activity
                // unchanged.
                val intent = Intent(activity, UnbindingPlateActivity::class.java)
                intent.putExtra("token", activity.getStringExtra("token"))
                intent.putExtra("currentMobile", activity.getStringExtra("currentMobile"))
                intent.putExtra("password", activity.getStringExtra("password"))
                val plateNumberBean: PlateNumberBean? = JSON.parseObject(JSON.toJSONString(bean.data), PlateNumberBean::class.java)
                // If parsing yields null, the intent still starts, just without the plateNumber
                // and originalMobile extras.
                if (plateNumberBean != null) {
                    intent.putExtra("plateNumber", plateNumberBean.plateNumber)
                    intent.putExtra("originalMobile", plateNumberBean.mobile)
                }
                activity.startActivityForResultWithListener(intent, null, ActivityResultHandler(activity))
            }
            6 -> {
                val activity = target as UnbindingPlateActivity
                // The Editable captured at construction is read only now, so the text it holds at
                // click time is sent. A null Editable passes a null string.
                val editable = value as Editable?
                activity.viewModel.unbindPlateNumber(activity.getStringExtra("plateNumber"), (activity.binding as ActivityUnbindingPlateBinding).plateEditText.getTextEx(), editable?.toString(), activity.getStringExtra("token"))
            }
            else -> {
                val activity = target as PowerStationDetailActivity
                val bean: CommonBean = value as CommonBean
                val plateNumberBean: PlateNumberBean? = JSON.parseObject(JSON.toJSONString(bean.data), PlateNumberBean::class.java)
                if (plateNumberBean != null) {
                    UnBindPlateNumberActivity.start(activity, AppSettings.getLocalLoginInfo()?.mobile ?: "", plateNumberBean.plateNumber, plateNumberBean.mobile)
                }
            }
        }
    }

    /**
     * Used with kind 0: builds the permission-settings intent for the stored list and starts it
     * through SafeIntents with request code 1025.
     */
    override fun onConfirm() {
        val activity = target as Activity
        val permissions = value as List<String>
        // 跳转到权限设置页
        val intent = IntentUtils.getPermissionIntent(activity, permissions)
        SafeIntents.startActivityForResultSafely(SafeIntents.ActivityLauncher(activity, null), intent, 1025)
    }

    /**
     * Kind 2: grants the stored origin location access, and the final true asks WebView to retain
     * that choice.
     */
    override fun onAllowed() {
        (target as GeolocationPermissions.Callback).invoke(value as String, true, true)
    }

    /**
     * Kind 9: any rating change enables the submit button. Only ratings of exactly 1 to 5 swap the
     * tag set and the label.
     */
    override fun onRatingChange(rating: Float) {
        val dialog = target as EvaluateDialog
        val tags: TextView = value as AppCompatTextView
        dialog.submitButton.isEnabled = true
        val adapter: StarTagAdapter = dialog.tagLayout.adapter as StarTagAdapter
        // Uses exact float equality. A fractional rating such as 2.5 matches no branch, so tags
        // and label keep their previous state while submit is still enabled.
        if (rating == 1.0f) {
            adapter.setTags(dialog.evaluateTags.getLevel1())
            tags.setText(R.string.star_one)
        } else if (rating == 2.0f) {
            adapter.setTags(dialog.evaluateTags.getLevel2())
            tags.setText(R.string.star_two)
        } else if (rating == 3.0f) {
            adapter.setTags(dialog.evaluateTags.getLevel3())
            tags.setText(R.string.star_three)
        } else if (rating == 4.0f) {
            adapter.setTags(dialog.evaluateTags.getLevel4())
            tags.setText(R.string.star_four)
        } else if (rating == 5.0f) {
            adapter.setTags(dialog.evaluateTags.getLevel5())
            tags.setText(R.string.star_five)
        }
    }
}
