/*
 * Holds one process-wide instance that keeps an application Context, set once, and a millisecond
 * offset from the device clock, so later reads return calibrated time.
 */
package com.ta.a;

import android.content.Context;

public class a_2 {

    private static final a_2 a = new a_2();

    private Context mContext = null;
    // 与本机时钟的偏移
    private long a_6 = 0L;

    private a_2() {
    }

    public static a_2 a() {
        return a;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Only the first call with a non-null context takes effect; after that, later calls are
     * ignored. The application context is preferred and is used whenever it is non-null.
     */
    public synchronized void a(Context context) {
        if (mContext == null) {
            if (null == context) {
                return;
            }
            if (null != context.getApplicationContext()) {
                mContext = context.getApplicationContext();
            } else {
                mContext = context;
            }
        }
    }


    public void a(long timestamp) {
        // Example: timestamp 1000 while the device clock reads 400 stores 600, so a_6() returns
        // device time plus 600.
        a_6 = timestamp - System.currentTimeMillis();
    }

    /**
     * @return 按偏移校准后的当前时间
     */
    public long a_6() {
        // Until a(long) is called, the offset is 0 and this returns plain device time.
        return System.currentTimeMillis() + a_6;
    }

    /**
     * @return 校准后时间的字符串形式
     */
    public String a_7() {
        return a_6() + "";
    }
}
