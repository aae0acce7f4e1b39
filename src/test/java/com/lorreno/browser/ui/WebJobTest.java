/*
 * Robolectric tests for WebActivity and WebFragment. The page URL and title come from webUrl and
 * title extras or arguments, and page calls into the DWebView bridge change the action button. The
 * page helper makes the bridge call and then settles pending work. A missing webUrl ends in the
 * crash screen with UninitializedPropertyAccessException.
 */
package com.lorreno.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.Host;

/** The web container: a page opened from the router's title and webUrl extras, and what its JS bridge asks of the screen. */
@RunWith(RobolectricTestRunner.class)
public class WebJobTest {

    /**
     * Launches the app and accepts the consent dialog, the state every activity test starts from.
     */
    private static Host start() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        return h;
    }

    /** The page calls the bridge, as its script would. */
    private static void page(Host h, com.lorreno.browser.core.DWebView webView, String data, String callback) {
        webView.call(data, callback);
        // Settles so the bridge's posted UI changes are visible to the next check.
        h.settle();
    }

    @Test
    public void webActivityOpensThePageAndItsBridgeSetsTheActionButton() {
        Host h = start();
        h.open("com.lorreno.browser.ui.WebActivity", "webUrl=https://stationapp.example/order/detail?id=7", "title=订单详情");
        WebActivity screen = (WebActivity) h.top();
        assertEquals("https://stationapp.example/order/detail?id=7", shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(h.texts().contains("订单详情"));

        // Type 2 makes the action button cancel the order: tapping it evaluates cancelOrder() in
        // the page.
        page(h, screen.webView, "{\"type\":2}", null);
        h.tap("取消订单");
        assertEquals("cancelOrder()", shadowOf(screen.webView).getLastEvaluatedJavascript());

        // Type 3 with a phone number shows a call button that hands ACTION_DIAL with a tel: URI to
        // another app.
        page(h, screen.webView, "{\"type\":3,\"phoneNum\":\"4008001234\"}", null);
        h.tap("呼叫站务");
        // The last intent recorded for another app is the dial intent.
        Intent dial = Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // A title together with a callback name: tapping the button calls that JS function with
        // the argument "title".
        page(h, screen.webView, "{\"title\":\"分享\"}", "onAction");
        h.tap("分享");
        assertEquals("onAction(\"title\")", shadowOf(screen.webView).getLastEvaluatedJavascript());

        page(h, screen.webView, "{\"isShow\":false}", null);
        assertFalse(h.texts().contains("分享"));

        // A page of another site, reached by a link, gets no answer from the bridge.
        screen.webView.loadUrl("https://elsewhere.example/");
        // The same type 3 call as before, now from another host; the call button must not appear.
        page(h, screen.webView, "{\"type\":3,\"phoneNum\":\"4008001234\"}", null);
        assertFalse(h.texts().contains("呼叫站务"));

        // The page has loaded with nothing in its history: the back button is hidden, and back closes the screen.
        assertEquals(android.view.View.INVISIBLE, screen.findViewById(com.lorreno.browser.R.id.btn_back).getVisibility());
        h.back();
        assertEquals("SelectLoginActivity", h.top().getClass().getSimpleName());
    }

    @Test
    public void withoutWebUrlTheScreenFailsIntoTheCrashScreen() {
        Host h = start();
        h.open("com.lorreno.browser.ui.WebActivity", "title=订单详情");
        // The failure lands on the crash screen, which shows the exception's name.
        assertEquals("CrashActivity", h.top().getClass().getSimpleName());
        assertTrue(h.texts().contains("UninitializedPropertyAccessException"));
    }

    @Test
    public void webFragmentTakesItsArgumentsAndItsBridgeCancelsTheOrder() {
        start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("title", "换电记录");
        args.putString("webUrl", "https://stationapp.example/records?hideNativeNavbar=1");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view and web view exist for the
        // checks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("换电记录", fragment.getBinding().getTitleText().getText().toString());
        assertEquals("https://stationapp.example/records?hideNativeNavbar=1", shadowOf(fragment.webView).getLastLoadedUrl());
        // hideNativeNavbar=1 in the URL goes with the native navigation bar being hidden.
        assertFalse(fragment.getBinding().getNavBar().isShown());

        fragment.webView.call("{\"type\":2}", null);
        // Idles the main looper so the bridge's changes reach the views.
        ShadowLooper.idleMainLooper();
        assertEquals("取消订单", fragment.getBinding().getActionText().getText().toString());
        fragment.getBinding().getActionText().performClick();
        assertEquals("cancelOrder()", shadowOf(fragment.webView).getLastEvaluatedJavascript());
    }
}
