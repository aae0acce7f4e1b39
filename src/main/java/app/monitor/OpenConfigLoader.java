/*
 * Serves the cached aaid from the open_common preferences and starts a background fetch when it is
 * missing or stale, returning the stored value without waiting.
 */
package app.monitor;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

public class OpenConfigLoader {
    /**
     * Guarded by the OpenConfigLoader class lock in the fetch tasks. There is one flag per task
     * kind, so an initial fetch and a refresh can run at the same time.
     */
    public static boolean initialFetchRunning = false;
    public static boolean retryFetchRunning = false;
    public Context context;
    public static OpenConfigLoader sharedInstance = null;

    public OpenConfigLoader(Context context) {
        this.context = context;
    }

    public final String getCachedAaid() {
        String aaid;
        try {
            if (!SdkConfig.enabled) {
                return "";
            }
            aaid = PrefsStore.getString(this.context, "open_common", "IQUFJRA==");
        } catch (Throwable e) {
            return "";
        }
        try {
            long lastUpdate = PrefsStore.getLong(this.context, "open_common", "IYWR1dA==", 0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Fetch when nothing is stored yet, refresh when the stored value is too old
            if (TextUtils.isEmpty(aaid)) {
                TaskExecutor.shared.submit(new InitialFetchTask(this));
            } else if (elapsedRealtime - lastUpdate > SdkConfig.refreshInterval) {
                TaskExecutor.shared.submit(new RetryFetchTask(this));
            }
            return aaid;
        } catch (Throwable e) {
            return aaid;
        }
    }
}
