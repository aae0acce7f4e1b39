package app.attach;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import app.target.AttachTarget;
import app.config.ConfigOptions;

public interface SetupCallback {
    /**
     * Both ConfigOptions parameters share one type, so the compiler cannot catch swapped
     * arguments.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void configure(@NonNull AttachTarget attachTarget, @NonNull ConfigOptions appContext, @NonNull ConfigOptions buildSdkVersion);
}
