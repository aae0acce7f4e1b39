/*
 * Collects permission names through permission(), then request() checks which are still missing
 * with PermissionChecker. It answers at once when none are missing, or when the activity is not a
 * ComponentActivity. Otherwise it registers a one-shot launcher in the activity's result registry
 * under a fresh key and launches it with the missing names. The result callback sorts every
 * collected permission into granted and denied before calling the listener, so one request can
 * reach both onGranted and onDenied.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import permission.PermissionChecker;

/**
 * Asks the activity for runtime permissions and reports the granted and the denied ones.
 */
public final class PermissionRequest {

    /**
     * Counter shared by all requests so each launcher registers under a distinct key,
     * PermissionRequest#0, then #1 and so on; getAndIncrement keeps the keys distinct across
     * threads.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Activity activity;
    /**
     * Duplicates are kept as added, and the result callback walks this list, so a name added twice
     * is reported twice.
     */
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        // Nothing is missing, and an empty list lands here too: the listener gets a copy of every
        // requested name with all = true, and no system dialog is shown.
        if (missing.isEmpty()) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Only a ComponentActivity has a result registry; without one, the missing names are
        // reported as denied with never = false.
        if (!(activity instanceof ComponentActivity)) {
            listener.onDenied(missing, false);
            return;
        }
        // The launcher is registered for this one request and dropped when the answer comes.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // The reference is filled before the callback can fire, since the callback runs only after
        // the launch below; the lambda reads it to unregister its own launcher.
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionRequest#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        // Every collected permission is checked again, not only the launched ones,
                        // so one already granted before the request counts as granted even though
                        // result has no entry for it.
                        if (PermissionChecker.isGranted(activity, permission) || Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            // One denied permission without a rationale makes never true for the
                            // whole denied list; for example, two denied names where only one
                            // lacks a rationale give onDenied(both, true).
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                never = true;
                            }
                        }
                    }
                    // Example: camera granted and location denied gives onGranted([camera],
                    // false), then onDenied([location], never).
                    if (!granted.isEmpty()) {
                        listener.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        listener.onDenied(denied, never);
                    }
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        return PermissionChecker.isGranted(context, permissions);
    }
}
