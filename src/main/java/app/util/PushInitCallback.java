/*
 * Receives the result of push channel setup: a failure is only logged, while success rebinds the
 * push account to the mobile number of the saved login.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.blankj.utilcode.util.LogUtils;

import app.model.LoginInfo;

public class PushInitCallback implements CommonCallback {
	@Override
	public void onFailed(String errorCode, String errorMessage) {
		LogUtils.i("消息推送初始化", "init cloudChannel failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
	}

	@Override
	public void onSuccess(String response) {
		LogUtils.i("消息推送初始化", "init cloudChannel success");

		LoginInfo lastLoginInfo = AppSettings.getLocalLoginInfo();
		// No saved login, or an empty mobile, leaves the account unbound.
		if (lastLoginInfo != null) {
			String account = lastLoginInfo.mobile;
			if (!TextUtils.isEmpty(account)) {
				PushAccount.bindAccount(account);
			}
		}

	}

}
