/*
 * Tells whether the device runs Android 13 (TIRAMISU) or later.
 */
package app.settings;

import android.os.Build;

/**
 * Android release checks.
 */
public final class VersionUtils {

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
