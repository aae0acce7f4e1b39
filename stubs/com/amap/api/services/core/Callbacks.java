// Part of the AMap search stand-in (com.amap.api:search): the asynchronous searches answer on the main thread, as the SDK does.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class Callbacks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Callbacks() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
