/*
 * Checks the login flows end to end. Each test first registers its own mobile through the app's
 * register screens, then starts the app again and logs in by password, by SMS code, or after
 * resetting a forgotten password. Other tests cover the prompts for an unknown mobile, a wrong
 * password and an account with no password. Registration and login use separate Host objects, but
 * the account and any saved login carry from one launch to the next. That carry-over is also what
 * lets a later start skip straight to the main screen.
 */
package com.valralix.bsm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** Logging in by password and by SMS code, the forgotten password, and the prompts of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** Registers through the app's own screens; a null password leaves the account without one. */
    private static void register(String mobile, String password) {
        // A first start shows the agree dialog, and waitFor settles until no [dialog] text remains
        // before the register entry is tapped.
        Host h = new Host().launch();
        h.tap("同意并继续");
        waitFor(h, () -> !h.texts().contains("[dialog]"));
        h.tap("register");
        h.type("phoneEdit", mobile);
        h.tap("获取验证码");
        // Host.smsCode takes the mobile and a purpose. Registration uses "get", SMS login uses
        // "login" and the reset uses "forGet".
        h.type("codeEdit", Host.smsCode(mobile, "get"));
        h.tap("agreementCheckBox");
        h.tap("提交");
        // The password step is filled in only when a password is given, so null leaves the account
        // without one.
        if (password != null) {
            h.type("oldPasswordEditText", password);
            h.type("newPasswordEditText", password);
            h.tap("third_text_view");
        }
    }

    /** The next start of the app, on the password login screen with the form filled in. */
    private static Host loginForm(String mobile, String password) {
        Host h = new Host().launch();
        // No agree tap here: this helper only runs after register, whose launch already agreed.
        h.tap("login");
        h.type("accountEdit", mobile);
        h.type("oldPasswordEditText", password);
        h.tap("agreementCheckBox");
        return h;
    }

    /** The first answer of a fresh app can take longer than the host's quiet spell. */
    private static void waitFor(Host h, java.util.function.BooleanSupplier done) {
        // Polls against a 10 second wall-clock limit. On a timeout it returns without failing, and
        // the caller's next step or assert shows the problem.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            h.settle();
        }
    }

    private static String top(Host h) {
        return h.top().getClass().getSimpleName();
    }

    @Test
    public void passwordLoginSavesTheLoginBindsPushAndOpensMain() {
        register("13900010001", "abc12345");
        Host h = loginForm("13900010001", "abc12345");
        // Tapping third_text_view submits the password form, as it does in the reset and
        // new-password steps.
        h.tap("third_text_view");
        assertEquals("MainActivity", top(h));
        LoginInfo info = AppSettings.getLocalLoginInfo();
        assertEquals("13900010001", info.mobile);
        assertTrue(info.accessToken.length() > 0);
        // The push account must be bound to the mobile that logged in.
        assertEquals("13900010001", PushServiceFactory.boundAccount());
    }

    @Test
    public void smsLoginOpensMain() {
        register("13900010002", "abc12345");
        Host h = new Host().launch();
        h.tap("login");
        h.tap("短信登录");
        h.type("accountEdit", "13900010002");
        h.tap("获取验证码");
        // The SMS login code is asked for with the "login" purpose, not the "get" used during
        // registration.
        h.type("codeEdit", Host.smsCode("13900010002", "login"));
        h.tap("agreementCheckBox");
        h.tap("登录");
        assertEquals("MainActivity", top(h));
        assertEquals("13900010002", AppSettings.getLocalLoginInfo().mobile);
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        register("13900010003", "abc12345");
        Host h = new Host().launch();
        h.tap("login");
        h.tap("忘记密码");
        h.type("phoneEdit", "13900010003");
        h.tap("获取验证码");
        h.type("codeEdit", Host.smsCode("13900010003", "forGet"));
        h.tap("提交");
        h.type("oldPasswordEditText", "new12345");
        h.type("newPasswordEditText", "new12345");
        h.tap("third_text_view");
        // Saving the new password returns to the login screen, not main, so the form is filled in
        // again there with the new password.
        assertEquals("LoginActivity", top(h));
        h.type("accountEdit", "13900010003");
        h.type("oldPasswordEditText", "new12345");
        h.tap("agreementCheckBox");
        h.tap("third_text_view");
        assertEquals("MainActivity", top(h));
    }

    @Test
    public void savedLoginSkipsToMainOnTheNextStart() {
        register("13900010004", "abc12345");
        loginForm("13900010004", "abc12345").tap("third_text_view");
        Host next = new Host().launch();
        assertEquals("MainActivity", top(next));
        // One main screen and no launcher screen stay behind it.
        next.top().finish();
        next.settle();
        assertNull(next.top());
    }

    @Test
    public void unknownMobilePromptsToRegister() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        waitFor(h, () -> !h.texts().contains("[dialog]"));
        h.tap("login");
        h.type("accountEdit", "13900010099");
        h.type("oldPasswordEditText", "abc12345");
        h.tap("agreementCheckBox");
        h.tap("third_text_view");
        // The prompt for an unregistered mobile appears as a plain text entry, and its confirm
        // button leads to registration.
        assertTrue(h.texts().toString(), h.texts().contains("当前手机号尚未注册，点击确定将跳转注册页。"));
        h.tap("确定");
        assertEquals("RegisterActivity", top(h));
    }

    @Test
    public void wrongPasswordIsToldAndStaysOnLogin() {
        register("13900010005", "abc12345");
        Host h = loginForm("13900010005", "wrong999");
        h.tap("third_text_view");
        // A wrong password keeps the login screen on top and only adds a toast.
        assertEquals("LoginActivity", top(h));
        assertTrue(h.texts().toString(), h.texts().contains("[toast] 密码错误，请重新输入"));
    }

    @Test
    public void accountWithoutPasswordPromptsToRecoverIt() {
        // null registers the mobile without setting a login password.
        register("13900010006", null);
        Host h = loginForm("13900010006", "abc12345");
        h.tap("third_text_view");
        assertTrue(h.texts().toString(), h.texts().contains("当前账号尚未设置登录密码，请通过找回密码设置后再登录。"));
        h.tap("找回密码");
        assertEquals("ForgetPwdActivity", top(h));
    }
}
