package app.settings;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The outcome of a permission request.
 */
public interface PermissionListener {

    /** all: every requested permission was granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** never: denied for good, so only the settings screen can grant it. */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
