/*
 * Runs a method annotated with RequirePermissions only once its runtime permissions are held.
 * aroundPermission checks each listed permission against the current activity, or the application
 * when no activity is shown, and proceeds at once when none is missing. Otherwise a
 * ComponentActivity asks through a launcher registered for that one request and proceeds only if
 * all are granted; another activity gets the plain request with no follow-up, and with no activity
 * nothing runs.
 */
package aspect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import core.AppHolder;

/**
 * Aspect of @RequirePermissions: the method runs at once when every permission is held, otherwise
 * after the user grants the missing ones.
 */
public final class PermissionAspect {

    private static final PermissionAspect INSTANCE = new PermissionAspect();
    private static final int REQUEST_CODE = 1024;

    private final AtomicInteger nextKey = new AtomicInteger();

    private PermissionAspect() {
    }

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundPermission(ProceedingJoinPoint joinPoint, RequirePermissions permissions) {
        Activity activity = AppHolder.getInstance().currentActivity;
        // With neither an activity nor an application the context is null, and every listed
        // permission counts as missing.
        Context context = activity != null ? activity : AppHolder.getInstance().application;
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions.value()) {
                if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            proceed(joinPoint);
        } else if (activity instanceof ComponentActivity) {
            // The launcher is registered for this one request and dropped when the answer comes.
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            // Each registration takes a fresh counter value as its key, so two pending requests do
            // not share a key.
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "PermissionAspect#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        // An empty result or any false answer drops the call; the method runs only
                        // when every answer is true.
                        if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                            proceed(joinPoint);
                        }
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        } else if (activity != null) {
            // No result of this request is handled here, so the annotated method does not run
            // after it.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked Throwable from the method propagate unwrapped, though
            // proceed declares none.
            throw PermissionAspect.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
