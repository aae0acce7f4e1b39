// Stand-in for the Umeng share SDK's WXCallbackActivity (not served by Maven Central): the WeChat
// callback screen that WXEntryActivity extends.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat starts it with the result of a share or sign-in, for the share SDK to hand on. This app
 * starts no share, so no result is awaited: the screen closes as it opens.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
