/*
 * Logs the outcome of an account unbind requested by PushAccount; it keeps no state and does
 * nothing else.
 */
package app.util;

import com.alibaba.sdk.android.push.CommonCallback;
import com.blankj.utilcode.util.LogUtils;

public class PushUnbindCallback implements CommonCallback {

	public PushUnbindCallback() {
	}

	@Override
	public void onSuccess(String response) {
		LogUtils.d("消息推送账号解绑从成功");
	}

	@Override
	public void onFailed(String errorCode, String errorMsg) {
		LogUtils.d("消息推送账号解绑失败", "errorCode :" + errorCode, "errorMsg :" + errorMsg);
	}
}
