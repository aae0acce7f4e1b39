// Stand-in for Umeng ULog (com.umeng.logsdk, in none of the served umsdk artifacts): only i/d, written to android.util.Log.
package com.umeng.logsdk;

import android.util.Log;

public final class ULogManager {

    private ULogManager() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
