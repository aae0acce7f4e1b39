package com.valralix.bsm.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static void show(Host h, String step) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("### dlg " + d.getClass() + " " + d.isShowing());
        System.out.println("### " + step + " top=" + (h.top() == null ? null : h.top().getClass().getSimpleName()) + " " + h.texts());
    }

    private static void pause(Host h) {
        try { Thread.sleep(2000); } catch (InterruptedException e) { }
        h.settle();
    }

    static void register(String mobile, String password) {
        Host h = new Host().launch();
        h.tap("同意并继续");
        pause(h);
        h.tap("register");
        h.type("phoneEdit", mobile);
        h.tap("get_code_text");
        h.type("codeEdit", Host.smsCode(mobile, "get"));
        h.tap("agreementCheckBox");
        h.tap("submit_text");
        if (password != null) {
            h.type("oldPasswordEditText", password);
            h.type("newPasswordEditText", password);
            h.tap("third_text_view");
        }
        show(h, "registered");
    }

    @Test
    public void explore() {
        register("13900010002", "abc12345");
        Host h = new Host().launch();
        h.tap("login");
        h.tap("短信登录");
        show(h, "sms");
        h.type("accountEdit", "13900010002");
        h.tap("agree_slt");
        show(h, "code sent");
        h.type("codeEdit", Host.smsCode("13900010002", "login"));
        h.tap("agreementCheckBox");
        h.tap("resend");
        pause(h);
        show(h, "sms logged in");
        System.out.println("### info " + app.util.AppSettings.kv.getString("LOCAL_LOGIN_INFO", null) + " push " + com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.boundAccount());
        Host again = new Host().launch();
        show(again, "relaunch");
    }

    @Test
    public void explore2() {
        register("13900010003", "abc12345");
        Host h = new Host().launch();
        h.tap("login");
        h.tap("cameraText");
        show(h, "forget");
        h.type("phoneEdit", "13900010003");
        h.tap("btn_test");
        show(h, "code sent");
        h.type("codeEdit", Host.smsCode("13900010003", "forGet"));
        h.tap("btn_forget_submit");
        show(h, "submitted");
        h.type("oldPasswordEditText", "new12345");
        h.type("newPasswordEditText", "new12345");
        h.tap("third_text_view");
        show(h, "pwd set");
    }

    @Test
    public void explore3() {
        register("13900010004", null);
        Host h = new Host().launch();
        h.tap("login");
        h.type("accountEdit", "13900010004");
        h.type("oldPasswordEditText", "abc12345");
        h.tap("agreementCheckBox");
        h.tap("hintText");
        show(h, "1002");
        h.type("accountEdit", "13900010099");
        h.tap("hintText");
        show(h, "1008");
    }
}
