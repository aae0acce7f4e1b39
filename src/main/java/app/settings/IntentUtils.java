package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Intent helpers for the permission settings screens.
 */
public final class IntentUtils {

    /** package:&lt;this app&gt;, the data the app details screen expects. */
    public static Uri getPackageUri(@NonNull Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /** Whether some activity answers the intent; a null intent answers false. */
    public static boolean isIntentAvailable(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** The activity a context stands for, unwrapping ContextWrappers; null when there is none. */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Where the user can grant the permissions by hand: the app's settings page, else this app's
     * details screen.
     */
    @NonNull
    public static Intent getPermissionIntent(@NonNull Context context, @Nullable List<String> permissions) {
        Intent intent = AppSettingsIntents.getAppSettingsIntent(context);
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(getPackageUri(context));
        }
        return intent;
    }
}
