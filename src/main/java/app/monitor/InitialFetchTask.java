/*
 * Performs the first fetch of the remote configuration for an OpenConfigLoader as a Task. A static
 * flag on OpenConfigLoader, set and cleared under the OpenConfigLoader class lock, lets only one
 * initial fetch run at a time, and overlapping runs return without doing anything. A run sends a
 * ConfigRequest built with 0, then decrypts and parses the JSON reply. When the reply reports
 * success, it writes the request values, an update time and any returned identifiers into the
 * open_common preferences. Every failure after the claim is swallowed, so the only result is what
 * was stored.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class InitialFetchTask extends Task {
    public final OpenConfigLoader loader;

    public InitialFetchTask(OpenConfigLoader openConfigLoader) {
        this.loader = openConfigLoader;
    }

    @Override // app.monitor.Task
    public final void runTask() {
        OpenConfigLoader openConfigLoader = this.loader;
        // This throws before the flag is claimed, so a null loader leaves the flag untouched.
        Objects.requireNonNull(openConfigLoader);
        boolean started = false;
        try {
            // The static flag skips this run while another initial fetch is in progress. The run
            // that set it clears it after the try block, whether the fetch succeeded or threw.
            started = claimInitialFetch();
            if (started) {
                ConfigRequest request = new ConfigRequest(openConfigLoader.context, 0);
                SdkInit.ensureInitialized();
                // Initialization is ensured before the request goes out; the reply body is then
                // decrypted with a key decoded from a fixed string and converted to text for JSON
                // parsing.
                String response = ByteUtils.bytesToString(Crypto.decrypt(RequestBuilder.execute(request).data, ByteUtils.decode("YWDR1a2R2WEd0M3RXdHRocg==").getBytes()));
                JSONObject jSONObject = new JSONObject(response);
                // A missing suc field reads as false, so nothing is written.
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
                    // The update time uses elapsedRealtime, the same clock that getCachedAaid
                    // compares against refreshInterval.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    SharedPreferences.Editor editor = PrefsStore.edit(context, "open_common");
                    editor.putLong("IYWR1dA==", elapsedRealtime);
                    PrefsStore.save(editor);
                    String optString = jSONObject.optString("aaid", "");
                    String optString2 = jSONObject.optString("resetToken", "");
                    String optString3 = jSONObject.optString("uabc", "");
                    // Each returned identifier is stored only when non-empty, so a reply that
                    // omits one keeps the previously stored value.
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
        // Runs on every path of the run that set the flag, so a failed fetch can be started again by a later call.
        if (started) {
            releaseInitialFetch();
        }
    }

    /**
     * The check and the set happen under one lock, so two concurrent tasks cannot both see false
     * and both start.
     */
    private static boolean claimInitialFetch() {
        synchronized (OpenConfigLoader.class) {
            if (OpenConfigLoader.initialFetchRunning) {
                return false;
            }
            OpenConfigLoader.initialFetchRunning = true;
            return true;
        }
    }

    private static void releaseInitialFetch() {
        synchronized (OpenConfigLoader.class) {
            OpenConfigLoader.initialFetchRunning = false;
        }
    }
}
