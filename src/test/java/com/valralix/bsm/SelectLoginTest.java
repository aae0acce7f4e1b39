package com.valralix.bsm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

/** The first start: the launcher screen shows the agreement dialog; declining ends the app. */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginTest {

    @Test
    public void firstStartShowsAgreementAndDeclineEndsTheApp() {
        Host host = new Host().launch();
        assertTrue(host.texts().toString(), host.texts().contains("用户协议与隐私保护提示"));
        host.tap("不同意");
        assertNull(host.top());
    }
}
