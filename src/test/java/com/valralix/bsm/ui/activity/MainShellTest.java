/*
 * Runs the main shell with a login saved before launch, so every launch here opens MainActivity
 * directly. Before each launch, token(mobile) makes the login and bind attaches a plate where one
 * is needed. The tests check the page texts and the notification permission request, and the
 * centre button's plate prompt with the booking and swap pages it leads to. They also cover the
 * unbind path for a plate held by another mobile, the update dialog driven by system properties,
 * and the double-back exit. The @After method clears the update properties and all key-value
 * stores, so the next test starts without them.
 */
package com.valralix.bsm.ui.activity;

import static com.valralix.mine.ui.activity.LoggedIn.bind;
import static com.valralix.mine.ui.activity.LoggedIn.call;
import static com.valralix.mine.ui.activity.LoggedIn.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;

import app.util.AppSettings;
import start.Host;

/** The main shell after a saved login: its pages, the centre button's plate check, the update check, back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** The MMKV stand-in keeps its stores across tests' applications: the phone is wiped after each. */
    @After
    public void wipe() {
        // The update check reads these properties at launch, so leaving them set would show the
        // update dialog in later tests.
        System.clearProperty("bsm.latestVersion");
        System.clearProperty("bsm.forceUpdate");
        AppSettings.kv.clearAll();
    }

    @Test
    public void pagesShowTheUsersDataAndAskForNotifications() throws Exception {
        token("13941000011");
        Host h = new Host().launch();
        assertTrue(h.top() instanceof MainActivity);
        // The nickname and the spaced mobile both come from the number: 13941000011 shows as
        // 用户0011, from its last four digits, and as 139 4100 0011, grouped 3-4-4.
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("用户0011", "139 4100 0011", "我的钱包", "综合费用")));
        assertTrue(Arrays.asList(shadowOf(h.top()).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void centreButtonWithoutPlatePromptsToBindOneThenOpensTheMenu() throws Exception {
        token("13941000012");
        Host h = new Host().launch();
        h.tap("menuLayout");
        assertTrue(h.texts().toString(), h.texts().contains("您还没有绑定车牌，请输入车牌号"));
        h.tap("确定");
        // Confirming an empty prompt gives a toast and keeps the prompt open for a plate to be
        // typed.
        assertTrue(h.texts().contains("[toast] 请输入车牌号"));
        h.type("et_plate_prompt", "京A41012");
        h.tap("确定");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("预约", "换电站")));
    }

    @Test
    public void centreButtonWithPlateOpensTheBookingAndSwapPages() throws Exception {
        String token = token("13941000013");
        bind(token, "京A41013");
        // Reads tomorrow's panel for ST0001 and books its first period for one battery, so the
        // home and swap pages have a booking to show.
        JSONObject panel = call("GET", "api/bookPanel/periodAndBlocks4App?stationNo=ST0001&queryDateTime=" + LocalDate.now().plusDays(1), null, token);
        JSONObject booking = new JSONObject();
        booking.put("periodId", panel.getJSONObject("data").getJSONArray("periods").getJSONObject(0).get("periodId"));
        booking.put("batteryQuantity", 1);
        // A code other than 200 fails here, before the app is launched.
        assertEquals(200, call("POST", "api/book/", booking, token).getIntValue("code"));
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.tap("homeLabel");
        assertTrue(h.texts().toString(), h.texts().contains("张江高科换电站"));
        h.tap("menuLayout");
        h.tap("mineLabel");
        assertTrue(h.texts().toString(), h.texts().contains("车辆已到站，请确认开始换电"));
    }

    @Test
    public void plateOfAnotherMobileLeadsToUnbinding() throws Exception {
        // The plate is bound under a different mobile before the login under test is made.
        bind(token("13941000015"), "京A41015");
        token("13941000014");
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.type("et_plate_prompt", "京A41015");
        h.tap("确定");
        assertTrue(h.texts().toString(), h.texts().contains("当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。"));
        h.tap("前去解绑");
        assertTrue(String.valueOf(h.top()), h.top() instanceof UnBindPlateNumberActivity);
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        token("13941000016");
        System.setProperty("bsm.latestVersion", "9.9.9");
        Host h = new Host().launch();
        // 9.9.9 is newer than the app, so the update dialog shows the version with a V prefix.
        assertTrue(h.texts().toString(), h.texts().contains("V9.9.9"));
        h.tap("立即更新");
        // The download is written to the cache directory under bsm_apk, and a length above zero
        // shows bytes were saved.
        assertTrue(new File(h.top().getCacheDir(), "bsm_apk/示例应用PROD.apk").length() > 0);
    }

    @Test
    public void cancellingAForcedUpdateExits() throws Exception {
        token("13941000017");
        System.setProperty("bsm.latestVersion", "9.9.9");
        // With forceUpdate set to 1, cancelling the dialog leaves the app, so no activity remains
        // on top.
        System.setProperty("bsm.forceUpdate", "1");
        Host h = new Host().launch();
        h.tap("取消");
        assertNull(h.top());
    }

    @Test
    public void backTwiceExits() throws Exception {
        token("13941000018");
        Host h = new Host().launch();
        h.back();
        // The first back only shows the toast and keeps MainActivity on top; the second back
        // finishes it.
        assertTrue(h.texts().contains("[toast] 再按一次返回键退出"));
        assertTrue(h.top() instanceof MainActivity);
        h.back();
        assertNull(h.top());
    }
}
