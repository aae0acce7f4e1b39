/*
 * Walks registration through its screens. registerScreen starts the app and opens the register
 * screen. register fills in the mobile, code, agreement, nickname and password up to the plate
 * step, and bindPlate types a plate one character per box. The tests cover skipping the plate,
 * binding one, taking over another mobile's plate with an unbind code, a wrong code, an empty
 * mobile and a mobile already registered. Each test uses its own mobile, and some run a second
 * registration in the same Host after returning to the login choice.
 */
package com.valralix.bsm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.valralix.bsm.R;

import start.Host;

/** Register: agree, mobile + SMS code, password and nickname, a plate or none, the success page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * The order matters: a plate's first character goes into plateChar8, and characters two to
     * eight go into plateChar1 to plateChar7.
     */
    private static final String[] BOXES = {"plateChar8", "plateChar1", "plateChar2", "plateChar3",
            "plateChar4", "plateChar5", "plateChar6", "plateChar7"};

    /** Start (agreeing if this is the first start), then open the register screen. */
    private static Host registerScreen() {
        Host host = new Host().launch();
        // The agree button shows only on a first start, so it is tapped only when present.
        if (host.texts().contains("同意并继续")) {
            host.tap("同意并继续");
        }
        host.tap("register");
        return host;
    }

    /** Mobile, "get" code, agreement box, submit, then password and nickname: ends on the plate step. */
    private static void register(Host host, String mobile) {
        host.type("phoneEdit", mobile);
        host.tap("get_code_text");
        host.type("codeEdit", Host.smsCode(mobile, "get"));
        host.tap("agreementCheckBox");
        host.tap("submit_text");
        host.type("clearEditText", "Driver");
        host.type("oldPasswordEditText", "abc12345");
        host.type("newPasswordEditText", "abc12345");
        host.tap("下一步");
    }

    private static void bindPlate(Host host, String plate) {
        host.tap("绑定车牌");
        // Each character goes into its own box by substring. A plate shorter than eight characters
        // throws StringIndexOutOfBoundsException, and characters past the eighth are ignored. For
        // 粤B71002D, plateChar8 gets 粤 and plateChar7 gets D.
        for (int i = 0; i < BOXES.length; i++) {
            host.type(BOXES[i], plate.substring(i, i + 1));
        }
        host.tap("确定");
    }

    private static String top(Host host) {
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void registerSkippingThePlateEndsBackAtTheStart() {
        Host host = registerScreen();
        register(host, "13971000001");
        assertEquals("NumberplateActivity", top(host));
        host.tap("暂不绑定");
        host.tap("确定");
        assertEquals("RegisterSuccessActivity", top(host));
        host.tap("返回登录");
        assertEquals("SelectLoginActivity", top(host));
    }

    @Test
    public void bindingAPlateDuringRegistrationSucceeds() {
        Host host = registerScreen();
        register(host, "13971000002");
        bindPlate(host, "粤B71002D");
        assertEquals("RegisterSuccessActivity", top(host));
    }

    @Test
    public void aPlateBoundToAnotherMobileIsTakenOverWithAnUnbindCode() {
        Host host = registerScreen();
        register(host, "13971000003");
        bindPlate(host, "粤B71003D");
        // The first registration ends on the success page. Returning to the login choice and
        // tapping register there starts the second registration in the same Host.
        host.tap("返回登录");
        host.tap("register");
        register(host, "13971000004");
        bindPlate(host, "粤B71003D");
        assertTrue(host.texts().toString(), host.texts().contains("当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。"));
        host.tap("前去解绑");
        assertEquals("UnbindingPlateActivity", top(host));
        host.type("accountEdit", "13971000003");
        host.type("codeEdit", "123456");
        // A typed code alone does not enable submit; get_code_text has to be tapped first.
        assertFalse("submit waits for a requested code", host.top().findViewById(R.id.submit_text).isEnabled());
        host.tap("get_code_text");
        // The unbind code belongs to the plate's current owner and uses the "unbind" purpose. The
        // confirm tap then finishes the takeover.
        host.type("codeEdit", Host.smsCode("13971000003", "unbind"));
        host.tap("提交");
        host.tap("确认");
        assertEquals("RegisterSuccessActivity", top(host));
    }

    @Test
    public void aWrongSmsCodeShowsTheServerMessage() {
        Host host = registerScreen();
        host.type("phoneEdit", "13971000005");
        host.tap("get_code_text");
        // Picks whichever fixed code differs from the real one, so the typed code is wrong even if
        // the real code is 000000.
        String wrong = Host.smsCode("13971000005", "get").equals("000000") ? "111111" : "000000";
        host.type("codeEdit", wrong);
        // Submit stays disabled until the agreement box is ticked, even with a mobile and a code
        // typed.
        assertFalse("submit waits for the agreement box", host.top().findViewById(R.id.submit_text).isEnabled());
        host.tap("agreementCheckBox");
        host.tap("submit_text");
        assertEquals("RegisterActivity", top(host));
        assertTrue(host.texts().toString(), host.texts().contains("[toast] 验证码错误或已过期"));
    }

    @Test
    public void anEmptyPhoneFieldAsksForTheMobile() {
        Host host = registerScreen();
        host.tap("get_code_text");
        assertTrue(host.texts().toString(), host.texts().contains("[toast] 请输入手机号"));
    }

    @Test
    public void anAlreadyRegisteredMobileIsSentToLogin() {
        Host host = registerScreen();
        register(host, "13971000006");
        host.tap("暂不绑定");
        host.tap("确定");
        host.tap("返回登录");
        host.tap("register");
        host.type("phoneEdit", "13971000006");
        host.tap("get_code_text");
        // Asking for a code with a mobile already registered raises this dialog, and its confirm
        // opens the login screen.
        assertTrue(host.texts().toString(), host.texts().contains("当前手机号已有注册信息，无需注册，点击确定将跳转登录页。"));
        host.tap("确定");
        assertEquals("LoginActivity", top(host));
    }
}
