/*
 * Receives callbacks from the Alibaba Cloud push SDK and writes each one to the log under the same
 * tag. It shows nothing and starts no screen. Payload messages, arriving notifications, clicks
 * with no action, opens, in-app notifications and removals are each handled only by logging their
 * fields.
 */
package com.valralix.bsm.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

public class BSMMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the message id, title and content are logged; the context is not used.
        LogUtils.i("消息推送", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The extra map is joined in through its toString, so its keys and values appear inline in
        // the log line.
        LogUtils.i("消息推送", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.i("消息推送", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.i("消息推送", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // The open type, target activity and URL are logged as received, and none of them is acted
        // on.
        LogUtils.i("消息推送", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        // Only the event name is logged; the messageId argument is left out.
        LogUtils.i("消息推送", "onNotificationRemoved");
    }
}
