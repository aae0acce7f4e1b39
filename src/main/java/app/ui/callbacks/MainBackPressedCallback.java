/*
 * Makes the back button exit the app only on a second press within two seconds of the press that
 * showed the hint.
 */
package app.ui.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.valralix.bsm.ui.activity.MainActivity;

import core.AppHolder;
import app.util.ToastDispatcher;

public class MainBackPressedCallback extends OnBackPressedCallback {

    public final MainActivity activityRef;

    public MainBackPressedCallback(MainActivity activity, boolean enabled) {
        super(enabled);
        activityRef = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Example: a hint press at 10,000 ms then a press at 11,500 ms gives 1,500 < 2000 and
        // exits; a press at 12,500 ms instead shows the hint again and restarts the window.
        if (System.currentTimeMillis() - activityRef.lastBackPressTime < 2000) {
            // 退出应用
            AppHolder.getInstance().exitApp();
        } else {
            // 提示用户再按一次
            ToastDispatcher.postToast("再按一次返回键退出");
            activityRef.lastBackPressTime = System.currentTimeMillis();
        }
    }
}
