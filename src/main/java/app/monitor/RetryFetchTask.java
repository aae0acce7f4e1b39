/*
 * Refreshes the stored configuration for an OpenConfigLoader when its cached aaid is older than
 * the refresh interval. It follows the same steps as the initial fetch, but builds its
 * ConfigRequest with 1 and uses its own static flag, retryFetchRunning. One refresh and one
 * initial fetch may overlap, while two refreshes may not. On a reply with suc true, it overwrites
 * the request values and the update time in open_common and stores any non-empty aaid, resetToken
 * or uabc. All errors inside the run are swallowed.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class RetryFetchTask extends Task {
    public final OpenConfigLoader loader;

    public RetryFetchTask(OpenConfigLoader openConfigLoader) {
        this.loader = openConfigLoader;
    }

    /**
     * Tests and sets the flag under the OpenConfigLoader class lock, so concurrent refresh tasks
     * cannot both claim it.
     */
    private static boolean claimRetryFetch() {
        synchronized (OpenConfigLoader.class) {
            if (OpenConfigLoader.retryFetchRunning) {
                return false;
            }
            OpenConfigLoader.retryFetchRunning = true;
            return true;
        }
    }

    @Override // app.monitor.Task
    public final void runTask() {
        OpenConfigLoader openConfigLoader = this.loader;
        Objects.requireNonNull(openConfigLoader);
        // A task that finds another refresh running skips all work and leaves the flag alone.
        boolean claimed = claimRetryFetch();
        try {
            if (claimed) {
                ConfigRequest request = new ConfigRequest(openConfigLoader.context, 1);
                SdkInit.ensureInitialized();
                // The reply body is decrypted with the same key as in the initial fetch and
                // converted to text for parsing.
                String response = ByteUtils.bytesToString(Crypto.decrypt(RequestBuilder.execute(request).data, ByteUtils.decode("YWDR1a2R2WEd0M3RXdHRocg==").getBytes()));
                JSONObject jSONObject = new JSONObject(response);
                // optBoolean gives false when suc is absent, which leaves the stored values
                // unchanged.
                if (jSONObject.optBoolean("suc")) {
                    // Persist the request values and the update time once the server confirms
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZVDE=", request.firstValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZVDI=", request.secondValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZVDM=", request.thirdValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZUzE=", request.fourthValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZUzI=", request.fifthValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZUzM=", request.sixthValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IS0VZUzQ=", request.seventhValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IT0FJRA==", request.ninthValue);
                    PrefsStore.putString(openConfigLoader.context, "open_common", "IR0FJRA==", request.eighthValue);
                    Context context = openConfigLoader.context;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    SharedPreferences.Editor editor = PrefsStore.edit(context, "open_common");
                    // Writing the current elapsedRealtime resets staleness, so getCachedAaid stops
                    // submitting refreshes until refreshInterval passes again.
                    editor.putLong("IYWR1dA==", elapsedRealtime);
                    PrefsStore.save(editor);
                    String optString = jSONObject.optString("aaid", "");
                    String optString2 = jSONObject.optString("resetToken", "");
                    String optString3 = jSONObject.optString("uabc", "");
                    // Empty identifiers are skipped, so an omitted field keeps the old value.
                    if (!TextUtils.isEmpty(optString)) {
                        PrefsStore.putString(openConfigLoader.context, "open_common", "IQUFJRA==", optString);
                    }
                    if (!TextUtils.isEmpty(optString2)) {
                        PrefsStore.putString(openConfigLoader.context, "open_common", "QUkVTRVRUT0tFTg==", optString2);
                    }
                    if (!TextUtils.isEmpty(optString3)) {
                        PrefsStore.putString(openConfigLoader.context, "open_common", "IVUFCQw==", optString3);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Runs on every path of the task that set the flag, so a later stale read can trigger
        // another refresh.
        if (claimed) {
            // Cleared under the same class lock that was used to claim it.
            synchronized (OpenConfigLoader.class) {
                OpenConfigLoader.retryFetchRunning = false;
            }
        }
    }
}
