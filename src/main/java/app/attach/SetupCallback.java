/*
 * Configuration hook that receives a RefreshLayout and two ConfigOptions values; its one method is
 * limited by RestrictTo to library, library-group and subclass callers.
 */
package app.attach;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.config.ConfigOptions;

public interface SetupCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void configure(@NonNull RefreshLayout attachTarget, @NonNull ConfigOptions appContext, @NonNull ConfigOptions buildSdkVersion);
}
