/*
 * Checks the wallet reached from Mine through tv_to_wallet. The balances stay masked until iv_eye
 * is tapped, one account's statement is filtered by entry type, and tapping an entry opens its
 * detail. A second test checks that the total still splits at a dot under the German default
 * locale. Each test logs in with its own mobile, and wipe clears AppSettings afterwards.
 */
package com.valralix.wallet.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valralix.mine.ui.activity.LoggedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import app.util.AppSettings;
import start.Host;

/** Mine → 我的钱包 (event TO_WALLET_INFO) → the wallet → one account's statement, filtered → one entry. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @After
    public void wipe() {
        AppSettings.kv.clearAll();
    }

    @Test
    public void walletBalancesThenAnAccountsStatementThenOneEntry() throws Exception {
        Host host = LoggedIn.start("13969000009");
        host.tap("我的");
        host.tap("tv_to_wallet");
        assertTrue(host.top() instanceof WalletActivity);
        assertTrue(host.texts().contains("******"));
        host.tap("iv_eye");
        // The total shows as two texts, 350. and 00, while each account shows one text such as
        // 50.00 元.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("350.", "00", "50.00 元", "200.00 元", "0.00 元", "100.00 元")));
        host.tap("tv_electricity");
        assertTrue(host.top() instanceof BalanceInfoActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("基础电费账户明细", "+200.00", "基础电费充值")));
        // The filter is applied only when tv_confirm is tapped after choosing a type.
        host.tap("tv_select");
        host.tap("支出");
        host.tap("tv_confirm");
        // Filtering to 支出 leaves no entries; filtering to 充值 brings the top-up entry back, so it
        // can be tapped.
        assertTrue(host.texts().contains("— 暂无数据 —"));
        host.tap("tv_select");
        host.tap("充值");
        host.tap("tv_confirm");
        host.tap("基础电费充值");
        assertTrue(host.top() instanceof BalanceDetailActivity);
        // The detail page repeats the amount with the unit and names the entry type.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("基础电费充值", "+200.00 元", "充值")));
    }

    @Test
    public void theBalanceSplitsAtItsDotWhereTheLocaleWritesCommas() throws Exception {
        Host host = LoggedIn.start("13969000019");
        Locale given = Locale.getDefault();
        // Set after login and restored in finally, so later tests in the same JVM keep the
        // original default.
        Locale.setDefault(Locale.GERMANY);
        try {
            host.tap("我的");
            host.tap("tv_to_wallet");
            host.tap("iv_eye");
            // Under Locale.GERMANY, locale-aware formatting writes 350,00, so seeing 350. and 00
            // shows the split does not follow the locale.
            assertTrue(host.texts().toString(), host.texts().containsAll(List.of("350.", "00")));
        } finally {
            Locale.setDefault(given);
        }
    }
}
