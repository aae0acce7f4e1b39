/*
 * Binds discount cards through the app against the backend, checking both refusals and where a
 * bound card's value appears. Each test starts from LoggedIn.start, and wipe clears the app's
 * key-value store afterwards so the next test saves its login into an empty store.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppSettings;
import start.Host;

/** Mine → 更多 → the discount cards; the footer binds one by number and password. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @After
    public void wipe() {
        AppSettings.kv.clearAll();
    }

    /**
     * Opens the add form from the list footer, fills in the card number and password, and
     * confirms. On success the app returns to the list; on refusal it stays on the form.
     */
    private static void bind(Host host, String cardNo, String password) {
        host.tap("rl_add");
        host.type("edt_num", cardNo);
        host.type("edt_pwd", password);
        host.tap("tv_confirm");
    }

    @Test
    public void aBoundCardIsListedOnReturnAndCreditsTheServiceFeeAccount() throws Exception {
        Host host = LoggedIn.start("13969000001");
        host.tap("我的");
        host.tap("tv_more");
        assertTrue(host.top() instanceof CouponActivity);
        bind(host, "6200000000000001", "123456");
        assertTrue(host.top() instanceof CouponActivity);
        // The card number shows only its last four digits, 0001 from 6200000000000001.
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("面值：50.00元", "卡号：**** **** **** 0001", "50.")));
        host.back();
        host.tap("tv_to_wallet");
        host.tap("tv_service");
        // The same 50.00 appears as a credit among the wallet's service fee records.
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("服务费赠送", "+50.00")));
    }

    @Test
    public void aWrongPasswordOrAnAlreadyBoundCardIsRefused() throws Exception {
        Host host = LoggedIn.start("13969000002");
        host.tap("我的");
        host.tap("tv_more");
        bind(host, "6200000000000002", "000000");
        assertTrue(host.top() instanceof AddCouponActivity);
        assertTrue(host.texts().contains("[toast] 卡号或卡密错误"));
        host.back();
        bind(host, "6200000000000003", "888888");
        // The second bind of the same number is the one refused.
        bind(host, "6200000000000003", "888888");
        assertTrue(host.top() instanceof AddCouponActivity);
        assertTrue(host.texts().contains("[toast] 该卡已被绑定"));
    }
}
