/*
 * Drives the plate screens under Profile as a user would, through Host and against the backend.
 * Each test reaches the plate page with plateInfo, enters a plate with bind and releases one with
 * unbind, then checks which activity is on top and which texts are shown. Both helpers start on a
 * particular screen: bind on the plate page, unbind on the unbind screen. unbind can read the SMS
 * code only after its tap on tv_get_sms has made the backend send one.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppSettings;
import start.Host;

/** Profile → 车辆牌照: none (1011) → bind; unbind with an SMS code; a plate bound to another mobile (1005) is taken over. */
@RunWith(RobolectricTestRunner.class)
public class PlateJobTest {

    @After
    public void wipe() {
        // Clears the saved login and settings so that the next test's LoggedIn.start begins from
        // an empty store.
        AppSettings.kv.clearAll();
    }

    /**
     * Returns the Host from LoggedIn.start after three taps in this order: 我的, then tv_plate, then
     * 车辆牌照. Host.tap waits at least a second after the previous tap and settles before the next
     * tap runs.
     */
    private static Host plateInfo(String mobile) throws Exception {
        Host host = LoggedIn.start(mobile);
        host.tap("我的");
        host.tap("tv_plate");
        host.tap("车辆牌照");
        return host;
    }

    private static void bind(Host host, String plate) {
        // On the plate page, this tv_confirm opens the entry screen; the tv_confirm after the loop
        // sends the plate.
        host.tap("tv_confirm");
        // The plate needs at least eight chars, or substring throws; any chars after the eighth
        // are ignored. For 粤B690006, 粤 goes into plateChar1, B into plateChar2 and the final 6
        // into plateChar8.
        for (int i = 0; i < 8; i++) {
            host.type("plateChar" + (i + 1), plate.substring(i, i + 1));
        }
        host.tap("tv_confirm");
    }

    private static void unbind(Host host, String ownerMobile) {
        host.type("et_mobile", ownerMobile);
        host.tap("tv_get_sms");
        // Host.smsCode scans the backend's SMS log from the newest line, so it picks up the unbind
        // code just requested for the owner's mobile.
        host.type("et_sms_code", Host.smsCode(ownerMobile, "unbind"));
        host.tap("tv_confirm");
        // Confirms the dialog that appears after tv_confirm.
        host.tap("确认");
    }

    @Test
    public void bindUnbindAndBindAgain() throws Exception {
        Host host = plateInfo("13969000006");
        assertTrue(host.texts().containsAll(java.util.List.of("当前未绑定车辆", "绑定牌照")));
        bind(host, "粤B690006");
        assertTrue(host.top() instanceof PlateNumberInfoActivity);
        // Passing texts() as the message puts the screen's texts into any failure. The plate page
        // shows the typed plate with a dot after its second char.
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("当前车牌", "粤B·690006", "解绑当前车牌")));
        // On the plate page with a plate bound, tv_confirm opens the unbind screen.
        host.tap("tv_confirm");
        assertTrue(host.top() instanceof UnBindPlateNumberActivity);
        unbind(host, "13969000006");
        assertTrue(host.top() instanceof PlateNumberInfoActivity);
        assertTrue(host.texts().contains("当前未绑定车辆"));
        bind(host, "粤B690016");
        assertTrue(host.texts().contains("粤B·690016"));
        host.back();
        // After going back, the previous screen shows the plate without the dot.
        assertTrue(host.texts().contains("粤B690016"));
    }

    @Test
    public void aPlateOfAnotherMobileIsTakenOverAfterItsOwnersCode() throws Exception {
        bind(plateInfo("13969000007"), "粤B690007");
        // Only the app's saved login is cleared, so the first mobile's binding stays on the
        // backend.
        AppSettings.kv.clearAll();
        Host host = plateInfo("13969000008");
        bind(host, "粤B690007");
        assertTrue(host.top() instanceof BindPlateNumberActivity);
        assertTrue(host.texts().contains("当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。"));
        host.tap("前去解绑");
        assertTrue(host.top() instanceof UnBindPlateNumberActivity);
        // The code must come from the current owner's mobile, not from the logged-in one.
        unbind(host, "13969000007");
        assertTrue(host.top().getClass().getSimpleName(), host.top() instanceof PlateNumberInfoActivity);
        assertTrue(host.texts().contains("粤B·690007"));
    }
}
