/*
 * Runs the SMS login flow. An InputWatcher ties the phone and code fields, the agreement checkbox
 * and the submit view together, and consults canSubmit, which stays false until a code has been
 * requested. One click branch requests a code for the entered phone, another posts the phone, code
 * and device number as a JSON login request, and three ids forward to a third-party call. Login
 * results go through a custom observer that opens MainActivity on data and, for error 1008, offers
 * registration; other errors become toasts.
 */
package com.valralix.bsm.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import app.network.json.JsonBodyBuilder
import com.valralix.bsm.R
import com.valralix.bsm.common.R as CommonR
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.bsm.common.http.ResultObserver
import com.valralix.bsm.databinding.ActivitySmsLoginBinding
import com.valralix.bsm.ui.viewmodel.SmsLoginVM
import core.AppHolder
import core.InputWatcher
import app.util.ToastDispatcher
import app.util.AppSettings
import app.monitor.AppContextHolder
import app.user.api.ErrorInfo
import app.result.ResultDispatcher
import app.result.ResultDispatcher2
import app.ui.dialogs.ClickListener
import app.ui.net.ResultObserverHelper
import com.valralix.bsm.model.LoginBean
import app.device.DeviceInfo
import app.login.MobileRequest as SmsRequest
import dialogs.ConfirmDialog
import java.util.HashMap

/**
 *短信登录
 */
class SmsLoginActivity : BindBaseActivity<ActivitySmsLoginBinding, SmsLoginVM>(), InputWatcher.CheckedChangeListener, InputWatcher.Guard {

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_login
    }

    override fun initListeners() {
        setClickListenersByIds(
            R.id.submit, R.id.resend, R.id.get_sms, R.id.login_sms_slt,
            R.id.agree_slt, R.id.login_qq
        )
    }

    /**
     * Null until initData builds it. The ?. call in onClick skips the refresh if it was never
     * built.
     */
    var smsPresenter: InputWatcher? = null

    override fun initData() {
        // Everything is set on the builder through apply before build. This activity serves as
        // both the checked-change listener and the guard.
        val builder = InputWatcher.with(this).apply {
            inputs.add(binding.inputEditText)
            inputs.add(binding.passwordEditText)
            checkBox = binding.agreementCheckBox
            submitView = binding.textView
            listener = this@SmsLoginActivity
            guard = this@SmsLoginActivity
        }
        smsPresenter = builder.build()
    }

    /**
     * Submission stays blocked until a code has been requested in this instance. Nothing in this
     * class sets the flag back to false.
     */
    override fun canSubmit(watcher: InputWatcher): Boolean {
        return codeRequested
    }

    /**
     * Only unchecking has an effect: the checkbox is hidden and imageView is shown in its place.
     * showSmsView is what shows the checkbox again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            binding.agreementCheckBox.visibility = View.INVISIBLE
            binding.imageView.visibility = View.VISIBLE
        }
    }

    override fun getViewModelClass(): Class<SmsLoginVM> {
        return SmsLoginVM::class.java
    }

    override fun bindViewModelObserve() {
        // The generic hooks pass this observer to ResultObserverHelper, while onData and onError
        // hold the handling specific to this screen.
        val dataFetchObserver = object : ResultObserver<Any?> {
            override fun onSuccess(observerKey: String, data: Any?) {
                ResultObserverHelper.onData(this, observerKey, data)
            }

            override fun onFailure(error: String) {
                ResultObserverHelper.onStart(this, error)
            }

            override fun dispatchResult(error: ErrorInfo<Any?>) {
                ResultObserverHelper.dispatchResponse(this, error)
            }

            override fun onChanged(data: Any?) {
                ResultObserverHelper.dispatchResult(this, data)
            }

            override fun onData(data: Any?) {
                // The cast throws for any payload that is not a LoginBean, so navigation happens
                // only after a login bean arrives.
                data as LoginBean
                startActivityTo(MainActivity::class.java)
            }

            override fun onError(error: String, errorCode: Int) {
                // Code 1008 gets a dialog saying the number is not registered, whose confirm
                // action opens RegisterActivity. Any other code is shown as a toast with the error
                // text.
                if (errorCode == 1008) {
                    AppContextHolder.getContext().getString(CommonR.string.common_web_tip)
                    AppContextHolder.getContext().getString(CommonR.string.confirm)
                    val callbacks = ClickListener { startActivityTo(RegisterActivity::class.java) }
                    if (TextUtils.isEmpty("暂不注册")) {
                        ConfirmDialog(
                            AppHolder.getInstance().currentActivity,
                            true,
                            false,
                            "确定",
                            "温馨提示",
                            "当前手机号尚未注册，点击确定将跳转注册页。",
                            false,
                            callbacks,
                        ).display()
                    } else {
                        // Only the confirm action has a handler; null is passed in the decline
                        // slot.
                        ConfirmDialog(
                            AppHolder.getInstance().currentActivity,
                            true,
                            false,
                            "确定",
                            "温馨提示",
                            "当前手机号尚未注册，点击确定将跳转注册页。",
                            "暂不注册",
                            false,
                            callbacks,
                            null
                        ).display()
                    }
                } else {
                    ToastDispatcher.postToast(error)
                }
            }
        }
        // Each API has its own observer. Login uses the custom observer above, and the code
        // request and the third-party call use ResultDispatcher and ResultDispatcher2 bound to
        // this activity.
        viewModel.smsLoginApi.result.observe(this, dataFetchObserver)
        viewModel.smsCodeApi.result.observe(this, ResultDispatcher(this))
        viewModel.thirdPartyApi.result.observe(this, ResultDispatcher2(this))
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.agree_slt -> {
                // An empty phone stops here with a toast, before codeRequested is set, so the
                // guard stays closed.
                val phone = binding.inputEditText.textEx
                if (TextUtils.isEmpty(phone)) {
                    ToastDispatcher.postToast("请输入手机号")
                    return
                }
                // The flag is set and the watcher refreshed before the request goes out, whether
                // or not the request later succeeds.
                codeRequested = true
                smsPresenter?.refresh()
                viewModel.smsCodeApi.fetchData(SmsRequest.LoginCodeRequest(phone), true)
            }
            R.id.resend -> {
                val phone = binding.inputEditText.textEx
                // A null code text ends the click with no request, but an empty code is still
                // sent. The phone is not checked in this branch.
                val pwd = binding.passwordEditText.text ?: return
                //验证码登录
                val dataFetch = viewModel.smsLoginApi
                val requestBuilder = JsonBodyBuilder.create()
                // The builder's params are cast to a mutable HashMap and filled in place before
                // build is called.
                val params = requestBuilder.params as HashMap<String, Any?>
                params["mobile"] = phone
                params["identityCode"] = pwd.toString()
                // Sent as true without reading the agreement checkbox in this branch.
                params["readAgreeMet"] = true
                params["deviceNo"] = DeviceInfo.deviceNo()
                val request = requestBuilder.build()
                dataFetch.fetchData(request, true)
            }
            // The clicked view id itself is the request argument, so one call serves all three
            // buttons.
            R.id.submit, R.id.login_sms_slt, R.id.login_qq ->
                viewModel.thirdPartyApi.fetchData(view.id, true)

            R.id.get_sms -> {
                startActivityAndFinish(LoginActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Initialized during construction, before any click or guard callback can read it, even though
     * it is declared after its uses.
     */
    var codeRequested = false

    companion object {
        /**
         * Static for Java callers. It shows the checkbox and hides imageView only when AppSettings
         * reports all agreements accepted; otherwise both views are left as they are.
         */
        @JvmStatic
        fun showSmsView(activity: SmsLoginActivity) {
            if (AppSettings.isAllAgreed()) {
                activity.binding.agreementCheckBox.visibility = View.VISIBLE
                activity.binding.imageView.visibility = View.GONE
            }
        }
    }
}
