/*
 * Binds the push service to one account. It first asks the service to unbind the current account,
 * then binds the given one and logs either success or the error code and message. The bind is sent
 * right after the unbind, without waiting for the unbind result.
 */
package app.util;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;

public class PushAccount {

	public static void bindAccount(final String account) {
		CloudPushService pushService = PushServiceFactory.getCloudPushService();

		PushServiceFactory.getCloudPushService().unbindAccount(new PushUnbindCallback());

		pushService.bindAccount(account, new CommonCallback() {
			@Override
			public void onSuccess(String s) {
				LogUtils.d("消息推送账号绑定成功", "account :" + account);
			}

			@Override
			public void onFailed(String errorCode, String errorMsg) {
				LogUtils.d("消息推送账号绑定失败", "account :" + account, "errorCode :" + errorCode, "errorMsg :" + errorMsg);

			}
		});

	}
}
