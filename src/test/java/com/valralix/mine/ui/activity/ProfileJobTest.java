/*
 * Opens the profile from Mine's header and checks what it shows before and after a change. The
 * changes are a new nickname, an empty nickname that leaves confirm disabled, and another default
 * fleet for a driver account. profile() is the shared way in, and wipe clears the saved settings
 * after each test.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.AppSettings;
import start.Host;

/** Mine's header → the profile: the nickname changed on its own page, a fleet driver's default fleet. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @After
    public void wipe() {
        AppSettings.kv.clearAll();
    }

    private static Host profile(String mobile) throws Exception {
        Host host = LoggedIn.start(mobile);
        host.tap("我的");
        // The home page beside it has an iv_photo too, off screen: the one on screen is tapped.
        host.tap("iv_photo");
        return host;
    }

    @Test
    public void theNewNicknameShowsOnTheProfile() throws Exception {
        Host host = profile("13969000003");
        assertTrue(host.top() instanceof UserInfoActivity);
        // The mobile is shown masked, keeping the first three and last four digits: 13969000003
        // becomes 139****0003.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("用户0003", "游客", "139****0003")));
        host.tap("账户昵称");
        host.type("edt_nickname", "小王师傅");
        host.tap("tv_confirm");
        assertTrue(host.top() instanceof UserInfoActivity);
        assertTrue(host.texts().contains("小王师傅"));
    }

    @Test
    public void anEmptyNicknameCannotBeSent() throws Exception {
        Host host = profile("13969000005");
        host.tap("账户昵称");
        host.type("edt_nickname", "");
        // The button is read directly because Host.tap throws IllegalStateException on a disabled
        // view.
        assertFalse(host.top().findViewById(com.valralix.mine.R.id.tv_confirm).isEnabled());
        host.back();
        // Going back without sending leaves the original nickname on the profile.
        assertTrue(host.texts().contains("用户0005"));
    }

    @Test
    public void aFleetDriverPicksAnotherDefaultFleet() throws Exception {
        Host host = profile("13969000004");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("司机用户", "车队名称", "浦东物流车队")));
        host.tap("车队名称");
        // Tapping a fleet by its shown name in the list that 车队名称 opens makes it the default.
        host.tap("临港冷链车队");
        assertTrue(host.texts().contains("临港冷链车队"));
        // Only the chosen fleet's name is shown afterwards.
        assertFalse(host.texts().contains("浦东物流车队"));
    }
}
