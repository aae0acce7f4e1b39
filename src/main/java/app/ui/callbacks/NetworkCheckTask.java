/*
 * Checks network reachability for the crash screen in two steps that share one StringBuilder. Kind
 * 0 tries to resolve a host name, appends 正常 (normal) on success or 异常 (abnormal) on
 * UnknownHostException, then schedules a kind 1 task through the activity's postDelayed with no
 * delay. Kind 1 copies the builder's text into deviceInfoView, so it shows everything appended
 * before it runs.
 */
package app.ui.callbacks;

import com.valralix.bsm.ui.activity.CrashActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetworkCheckTask implements Runnable {

    public final int kind;
    public final CrashActivity activity;
    public final StringBuilder result;

    public NetworkCheckTask(CrashActivity activity, StringBuilder result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CrashActivity activity = this.activity;
                StringBuilder result = this.result;
                String[] temp = CrashActivity.stackFramePrefixes;
                //检测网络连接
                try {
                    InetAddress.getByName("www.baidu.com");
                    result.append("正常");
                } catch (UnknownHostException e) {
                    result.append("异常");
                }
                activity.postDelayed(new NetworkCheckTask(activity, result, 1), 0);
                break;
            default:
                activity = this.activity;
                result = this.result;
                activity.deviceInfoView.setText(result);
                break;
        }
    }
}
