/*
 * Acts as the entry choice screen. A stored access token sends the user straight to MainActivity;
 * otherwise the register and login buttons each open their screen through startActivityAndFinish.
 * On a first app open, initData builds a spanned agreement text and shows a confirm dialog whose
 * buttons are handled by SelectLoginCallbacks. The login API result is observed with the shared
 * AgreementObserver instance.
 */
package com.valralix.bsm.ui.activity

import android.text.TextUtils
import android.view.View
import com.valralix.bsm.R
import com.valralix.bsm.common.R as CommonR
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.bsm.databinding.ActivitySelectLoginBinding
import com.valralix.bsm.ui.viewmodel.SelectLoginVM
import app.ui.callbacks.AgreementObserver
import app.ui.callbacks.SelectLoginCallbacks
import app.privacy.AgreementTextBuilder
import app.concurrent.SpannableBuilder
import app.monitor.AppContextHolder
import app.util.AppSettings
import core.AppHolder
import dialogs.ConfirmDialog

/**
 *选择登录界面
 */
class SelectLoginActivity : BindBaseActivity<ActivitySelectLoginBinding, SelectLoginVM>() {

    companion object {
        /** The result code read where a screen sets none. */
        const val NO_RESULT_CODE = 0
    }

    /**
     * Ensures the token check triggers startActivityAndFinish at most once per instance.
     */
    private var redirectedToMain = false

    /**
     * BaseActivity.onCreate calls this twice, once for the check and once for setContentView. With
     * a stored token, the redirect runs only on the first call, and the layout id is returned
     * either way.
     */
    override fun getLayoutId(): Int {
        val localLoginInfo = AppSettings.getLocalLoginInfo()
        // A stored login whose token is null or empty counts as logged out.
        if (!redirectedToMain && localLoginInfo != null && !TextUtils.isEmpty(localLoginInfo.accessToken)) {
            redirectedToMain = true
            // onCreate carries on after this call, so the layout, listeners and initData still run
            // as usual.
            startActivityAndFinish(MainActivity::class.java)
        }

        return R.layout.activity_select_login
    }

    override fun initListeners() {
        setClickListenersByIds(R.id.register, R.id.login)
    }

    /**
     * Forces the custom inflater factory for this screen, which the base class otherwise installs
     * only for MainActivity.
     */
    override fun isStatusBarAdjusted(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<SelectLoginVM> {
        return SelectLoginVM::class.java
    }

    override fun bindViewModelObserve() {
        viewModel.loginApi.result.observe(this, AgreementObserver.INSTANCE)
    }

    override fun initData() {
        // With a default of true, a missing key counts as a first open. This method only reads the
        // flag and never writes it.
        if (AppSettings.getBoolean("FIRST_OPEN_APP", true)) {
            val agreementText = AgreementTextBuilder(
                resources.getColor(2131034203), this
            )
            // The agreement builder appends into this span builder through invoke, and the
            // spannable is read only afterwards.
            val spanBuilder = SpannableBuilder(null, this)
            agreementText.invoke(spanBuilder)
            val content = spanBuilder.spannable
            AppContextHolder.getContext().getString(CommonR.string.common_web_tip)
            AppContextHolder.getContext().getString(CommonR.string.confirm)
            val callbacks = SelectLoginCallbacks(this)
            // A null spannable ends initData with an exception instead of showing an empty dialog.
            if (content == null) throw IllegalArgumentException(
                "Dialog content not null"
            )
            if (TextUtils.isEmpty("不同意")) {
                ConfirmDialog(
                    AppHolder.getInstance().currentActivity,
                    true,
                    false,
                    "同意并继续",
                    "用户协议与隐私保护提示",
                    content,
                    true,
                    callbacks,
                ).display()
            } else {
                // The same callbacks instance is passed as both the confirm handler and the
                // decline handler.
                ConfirmDialog(
                    AppHolder.getInstance().currentActivity,
                    true,
                    false,
                    "同意并继续",
                    "用户协议与隐私保护提示",
                    content,
                    "不同意",
                    true,
                    callbacks,
                    callbacks
                ).display()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.register -> {
                startActivityAndFinish(RegisterActivity::class.java)
            }
            R.id.login -> {
                startActivityAndFinish(LoginActivity::class.java)
            }
        }
    }
}
