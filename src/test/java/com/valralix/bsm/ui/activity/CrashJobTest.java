/*
 * Checks the crash screen by driving the app through a Host. One test crashes a screen with a bad
 * extra, then reads the exception name, stack trace and device info, opens the drawer, shares the
 * trace and closes back to the login choice. Another opens the crash screen with no extra, and a
 * third opens the restart screen. Each test starts a fresh Host and taps the agree button before
 * anything else. The helpers read the top activity's simple class name and a TextView's text by
 * id.
 */
package com.valralix.bsm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.valralix.bsm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.Host;

/** The crash screen an uncaught exception opens, its buttons, and the restart screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashJobTest {

    /**
     * Compares simple class names, so the tests can check screens they never import.
     */
    private static String top(Host h) {
        return h.top().getClass().getSimpleName();
    }

    private static String text(Host h, int id) {
        // The view is cast to TextView, so an id that is not a TextView throws ClassCastException,
        // and an id missing from the top screen throws NullPointerException.
        return ((TextView) h.top().findViewById(id)).getText().toString();
    }

    @Test
    public void anExceptionInTheAppOpensTheCrashScreenWhoseButtonsActAndBackReturnsToSelectLogin() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        // A wrong extra makes the screen's cast fail in onCreate: the app crashes.
        h.open("com.valralix.wallet.ui.activity.BalanceDetailActivity", "detail=x");
        assertEquals("CrashActivity", top(h));
        assertEquals("ClassCastException", text(h, R.id.tv_crash_exception_name));
        assertTrue(text(h, R.id.tv_crash_stack_trace_content).contains("at com.valralix.wallet.ui.activity.BalanceDetailActivity.initView"));
        // The network line is checked last, so the loop settles the host until that label appears
        // or 20 seconds of wall time pass. On a timeout the loop simply ends, and the asserts
        // below then fail with the device text as their message.
        long deadline = System.currentTimeMillis() + 20000;
        while (!text(h, R.id.tv_crash_device_info_content).contains("当前网络访问：\t") && System.currentTimeMillis() < deadline) {
            h.settle();
        }
        String device = text(h, R.id.tv_crash_device_info_content);
        assertTrue(device, device.contains("设备品牌：") && device.contains("定位权限：\t未获得"));
        // (?s) lets the dot match across line breaks, and the closing $ makes the network status
        // the very end of the device text.
        assertTrue(device, device.matches("(?s).*当前网络访问：\t(正常|异常)$"));

        h.tap("iv_main_menu");
        DrawerLayout drawer = h.top().findViewById(R.id.dl_crash_navigation);
        // The drawer slides in frame by frame on the animation clock.
        for (int i = 0; i < 10 && !drawer.isDrawerOpen(Gravity.START); i++) {
            // Each step moves the looper on by 100 ms and then draws the root view into an
            // off-screen bitmap the drawer's size, for at most ten steps, which is one second of
            // looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.getRootView().draw(new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        h.tap("iv_share");
        // The share is taken to be the last intent sent to another app, and its EXTRA_INTENT
        // carries the shared trace text.
        Intent chooser = Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("java.lang.ClassCastException"));
        h.tap("iv_close");
        assertEquals("SelectLoginActivity", top(h));
    }

    @Test
    public void withoutTheExtraTheCrashScreenShowsNothingAndBackLeavesIt() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        h.open("com.valralix.bsm.ui.activity.CrashActivity");
        assertEquals("CrashActivity", top(h));
        // With no exception passed in, both fields read as empty strings.
        assertEquals("", text(h, R.id.tv_crash_exception_name));
        assertEquals("", text(h, R.id.tv_crash_device_info_content));
        h.back();
        assertEquals("SelectLoginActivity", top(h));
    }

    @Test
    public void restartShowsItsToastAndStartsOverAtSelectLogin() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        h.open("com.valralix.bsm.ui.activity.RestartActivity");
        // The restart screen does not stay on top: right after it opens, the login choice is on
        // top and the toast appears among the host's texts with a [toast] prefix.
        assertEquals("SelectLoginActivity", top(h));
        assertTrue(h.texts().toString(), h.texts().contains("[toast] 应用出了点小意外，正在重新启动"));
    }
}
