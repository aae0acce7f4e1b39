/*
 * Groups permission names so that callers can check or request them together.
 */
package permission;

import android.Manifest;

/**
 * Permissions that are asked for together.
 */
public final class PermissionNames {

    public static final class Group {
        /**
         * Read and write external storage, kept as one pair.
         */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
