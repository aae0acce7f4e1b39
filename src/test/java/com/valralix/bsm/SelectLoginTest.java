/*
 * Robolectric tests of the first launch. Declining the consent dialog leaves no screen on top.
 * Accepting stores the first-open, privacy-read and privacy-id settings and shows the login
 * selection screen with its register and login buttons.
 */
package com.valralix.bsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppSettings;
import start.Host;

/** The first start: the launcher screen asks for consent to the agreement and privacy terms. */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginTest {

    @Test
    public void declineEndsTheApp() {
        Host host = new Host().launch();
        // The dump of on-screen texts is the failure message, so a missing title shows what was on
        // screen instead.
        assertTrue(host.texts().toString(), host.texts().contains("用户协议与隐私保护提示"));
        host.tap("不同意");
        // A null top means no activity is left open.
        assertNull(host.top());
    }

    @Test
    public void agreeStoresTheAgreementRecordAndOffersRegisterAndLogin() {
        Host host = new Host().launch();
        host.tap("同意并继续");
        assertFalse(host.texts().contains("[dialog]"));
        assertFalse(AppSettings.getBoolean("FIRST_OPEN_APP", true));
        assertTrue(AppSettings.getBoolean("IS_READ_PRIVACY", false));
        assertTrue(AppSettings.getInt("APP_PRIVACY_ID", 0) > 0);
        assertEquals("com.valralix.bsm.ui.activity.SelectLoginActivity", host.top().getClass().getName());
        assertTrue(host.top().findViewById(R.id.register).isShown());
        assertTrue(host.top().findViewById(R.id.login).isShown());
    }
}
