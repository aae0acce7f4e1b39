/*
 * Turns submit-result events into dialogs. A success whose extra status is Empty shows a
 * confirmation whose listener finishes FeedbackActivity, and an error that cannot be retried shows
 * a resubmit dialog using FeedbackRefreshListener. Retryable errors and successes with any other
 * status show nothing.
 */
package com.valralix.mine.ui.activity

import android.text.TextUtils
import app.ui.dialogs.ClickListener
import app.feedback.listener.FeedbackDialogCallback
import app.feedback.listener.FeedbackRefreshListener
import core.AppHolder
import dialogs.ConfirmDialog
import com.ralveza.pagehelper.PageEvent
import com.ralveza.pagehelper.PageStatus
import com.valralix.bsm.common.R
import kotlinx.coroutines.flow.FlowCollector

class SubmitResultEmitter(
    private val activity: FeedbackActivity,
) : FlowCollector<PageEvent<*>> {
    override suspend fun emit(value: PageEvent<*>) {
        if (value is PageEvent.Success && value.extra.status is PageStatus.Empty) {
            val title = AppHolder.get().application.getString(R.string.common_web_tip)
            val okText = AppHolder.get().application.getString(R.string.confirm)
            // The listener passed to ConfirmDialog finishes the activity when invoked.
            val listener = ClickListener { activity.finish() }
            // TextUtils.isEmpty(null) is true, so the first constructor, without a cancel text, is
            // always the one built.
            val dialog = if (TextUtils.isEmpty(null)) {
                ConfirmDialog(
                    AppHolder.get().context,
                    true, true,
                    "我知道了", "提交成功",
                    "可能会有相关人员联系您了解情况，请保持电话畅通。",
                    false, listener
                )
            } else {
                ConfirmDialog(
                    AppHolder.get().context,
                    true, true,
                    "我知道了", "提交成功",
                    "可能会有相关人员联系您了解情况，请保持电话畅通。",
                    null, false, listener, null
                )
            }
            dialog.show()
            val callback = FeedbackDialogCallback(activity)
            // FeedbackDialogCallback holds the activity and is added to the dialog's callbacks
            // after show().
            dialog.callbacks.add(callback)
        }
        if (value is PageEvent.Error && !value.canRetry) {
            val title = AppHolder.get().application.getString(R.string.common_web_tip)
            val okText = AppHolder.get().application.getString(R.string.confirm)
            val listener2 = FeedbackRefreshListener(activity)
            // "关闭" is non-empty, so the else branch builds the dialog with a close text, and
            // listener2 is passed for both actions.
            val dialog = if (TextUtils.isEmpty("关闭")) {
                ConfirmDialog(
                    AppHolder.get().context,
                    true, true,
                    "重新提交", "提交失败",
                    "网络传输可能出现了一些问题，需要您重新提交。",
                    false, listener2
                )
            } else {
                ConfirmDialog(
                    AppHolder.get().context,
                    true, true,
                    "重新提交", "提交失败",
                    "网络传输可能出现了一些问题，需要您重新提交。",
                    "关闭", false, listener2, listener2
                )
            }
            dialog.show()
        }
    }
}
