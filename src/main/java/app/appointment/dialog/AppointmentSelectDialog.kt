/*
 * Shows a cancelable, dimmed selection dialog listing an appointment's entries, with the entry
 * whose bookOrderNo equals selectText preselected. The init block sizes the dialog, wires the
 * cancel, close and confirm views, then builds the RecyclerView adapter and submits the first
 * list. After that, AdapterBindAction rebuilds the list on each click and shares selectedItem and
 * the confirm button state with this dialog.
 */
package app.appointment.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.commonadapter.instance.BaseAdapter
import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.base.BaseDialog
import com.valralix.bsm.common.model.AppointmentBean
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.AppointmentItemBean
import kotlin.jvm.internal.Ref
import tools.NavigationBarUtils
import tools.ScreenUtils
import app.util.MiscUtils
import style.DialogStyles
import cancel.DialogCancelListener
import app.loadmore.ClickDispatcher
import app.ui.listeners.CouponCardListener
import adapterdsl.AdapterSetup
import adapterdsl.setUp
import kotlinx.coroutines.CoroutineScope
import adapter.item.LoadStatus
import collection.classList
import adapter.proxy.AppointmentItemProxy
import placeholder.SingleProxy
import placeholder.EmptyItem as StatusInfo
import scroll.ScrollToSelected as SelectedPositionCallback

class AppointmentSelectDialog(
    context: Context,
    scope: CoroutineScope,
    appointment: AppointmentBean,
    selectText: String,
    selectListener: (AppointmentBean.ListDTO) -> Unit
) : BaseDialog.Builder<AppointmentSelectDialog>(context) {
    lateinit var btnConfirm: View
    /**
     * Set by the initial preselection or by a later click; it stays null when no entry matched
     * selectText and nothing was clicked.
     */
    var selectedItem: AppointmentBean.ListDTO? = null

    fun setConfirmEnabled(enable: Boolean) {
        btnConfirm.apply { isEnabled = enable }.run {
            alpha = if (enable) 1f else 0.5f
        }
    }

    init {
        setLayout(R.layout.dialog_select_appointment)
        val topPadding = MiscUtils.dpToPx(activity, 88f)
        val bottomPadding = if (NavigationBarUtils.hasNavigationBar(activity)) {
            NavigationBarUtils.navigationBarHeight()
        } else {
            0
        }
        // The height is the screen height minus the top padding and any navigation bar height; a
        // 2000 px screen with 264 px padding and a 120 px bar gives 1616 px.
        val dialogHeight = ScreenUtils.screenHeight() - topPadding - bottomPadding
        setHeight(dialogHeight)
        setAnimationStyle(DialogStyles.DIALOG_ANIMATION)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setDimEnabled(true)
        findViewById<View>(R.id.tv_left).setOnClickListener(
            DialogCancelListener(
                this
            )
        )
        findViewById<View>(R.id.iv_close).setOnClickListener(
            ClickDispatcher(this)
        )

        val tvRight = findViewById<View>(R.id.tv_right)
        btnConfirm = tvRight
        // btnConfirm has to be assigned just above, before this call; the button starts disabled
        // until a click rebuild in AdapterBindAction enables it.
        setConfirmEnabled(false)
        btnConfirm.setOnClickListener(CouponCardListener(this, selectListener))
        val rv = findViewById<RecyclerView>(R.id.rv)
        // The click handler created inside the adapter builder reaches the adapter through this
        // reference, because the adapter is assigned only after setUp returns.
        val adapterRef = Ref.ObjectRef<CommonAdapter>()
        val builderInitializer: AdapterSetup.() -> Unit = {
            addAll()
            adapter(scope) {
                addProxy(AppointmentItemProxy()) {
                    setOnItemClickListener(AdapterBindAction(this@AppointmentSelectDialog, appointment, adapterRef))
                }
                addSingle(
                    classList(LoadStatus.StationType::class.java),
                    SingleProxy()
                )
            }
        }
        adapterRef.element = rv.setUp(builderInitializer) as CommonAdapter
        // A value of -1 marks no match. If several entries share selectText, each one is marked
        // selected, but the last one's index and data are kept.
        val selectedPosition = Ref.IntRef().apply { element = -1 }
        appointment.buildItems(itemPredicate = { data: AppointmentBean.ListDTO, index: Int ->
            AppointmentItemBean(data, (data.bookOrderNo == selectText).also {
                if (it) {
                    selectedPosition.element = index
                    selectedItem = data
                }
            })

        }).also {
            // An empty list shows a StationType load-status placeholder instead of items.
            if (it.isNotEmpty()) {
                (adapterRef.element as BaseAdapter).submitList(
                    it,
                    callback = SelectedPositionCallback(rv, selectedPosition, this@AppointmentSelectDialog)
                )
            } else {
                (adapterRef.element as CommonAdapter).setLoadStatus(LoadStatus.StationType(StatusInfo("", -1)))
            }
        }
    }

    /**
     * Pairs each entry of list with its running index from 0 and keeps the predicate's results in
     * order; an empty list yields an empty list.
     */
    fun AppointmentBean.buildItems(itemPredicate: (AppointmentBean.ListDTO, Int) -> AppointmentItemBean): MutableList<AppointmentItemBean> {
        var index = 0
        return ArrayList<AppointmentItemBean>().apply {
            for (s in this@buildItems.list) {
                add(itemPredicate(s, index++))
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
