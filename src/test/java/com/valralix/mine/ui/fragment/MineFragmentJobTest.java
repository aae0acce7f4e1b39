/*
 * Walks a new user from first launch through registration, nickname and password, then logs in and
 * checks the 我的 page. The checks cover the nickname given at registration, balances hidden behind
 * ****** until iv_eye is tapped and hidden again on a second tap, and the contact dialog opened by
 * iv_service. Host.launch starts the backend when none is set, so the SMS code can be read from
 * its log.
 */
package com.valralix.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valralix.bsm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.AppSettings;
import start.Host;

/** A new user's 我的 page: the nickname given at registration, the balances masked and shown by the eye, the contact dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentJobTest {

    @After
    public void wipe() {
        AppSettings.kv.clearAll();
    }

    @Test
    public void theNicknameFromRegistrationTheBalancesAndTheContactDialog() {
        Host host = new Host().launch();
        // The consent dialog appears only on a first open, so it is answered only if its button is
        // on screen.
        if (host.texts().contains("同意并继续")) {
            host.tap("同意并继续");
        }
        host.tap("register");
        host.type("phoneEdit", "13969000010");
        host.tap("get_code_text");
        // The code is read after get_code_text, from the backend's newest "get" SMS for this
        // mobile.
        host.type("codeEdit", Host.smsCode("13969000010", "get"));
        host.tap("agreementCheckBox");
        host.tap("submit_text");
        EditText nickname = host.top().findViewById(com.valralix.bsm.R.id.clearEditText);
        // The hint is checked before typing, while the field is still empty.
        assertEquals("请输入昵称", nickname.getHint().toString());
        host.type("clearEditText", "老周");
        host.type("oldPasswordEditText", "abc12345");
        // The same password goes into both fields.
        host.type("newPasswordEditText", "abc12345");
        host.tap("下一步");
        // Taps through the remaining screens in order: skip the binding, confirm, then return to
        // login.
        host.tap("暂不绑定");
        host.tap("确定");
        host.tap("返回登录");
        host.tap("login");
        host.type("accountEdit", "13969000010");
        host.type("oldPasswordEditText", "abc12345");
        host.tap("agreementCheckBox");
        host.tap("third_text_view");
        assertTrue(host.top() instanceof MainActivity);
        host.tap("我的");
        // Before iv_eye is tapped, the balances show only as ******.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("老周", "我的钱包", "******", "暂无优惠券")));
        host.tap("iv_eye");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("350.00 元", "50.00 元", "200.00 元", "100.00 元")));
        host.tap("iv_eye");
        // A second tap on iv_eye hides the amounts again.
        assertTrue(!host.texts().contains("350.00 元"));
        host.tap("iv_service");
        // texts() adds the [dialog] marker and then the dialog's own texts.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("[dialog]", "联系我们", "service@example.com")));
    }
}
