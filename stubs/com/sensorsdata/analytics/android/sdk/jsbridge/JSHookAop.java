// Stand-in for Sensors Analytics JSHookAop (sdk.jsbridge, in no served SensorsAnalyticsSDK version): only loadUrl.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

/**
 * The analytics hook that runs just before a WebView loads a page. Both callers load the page
 * themselves right after this call (webView.loadUrl(url)), so the hook does not load it again: with
 * no analytics SDK there is no JS bridge to attach, and it only remembers the last hooked url.
 */
public final class JSHookAop {

    private static volatile String lastUrl;

    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
        lastUrl = url;
    }

    /** The url of the last hooked load, or null. */
    public static String lastUrl() {
        return lastUrl;
    }
}
