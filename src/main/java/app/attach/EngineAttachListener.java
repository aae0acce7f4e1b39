package app.attach;

import android.content.Context;

import androidx.annotation.NonNull;
import app.target.AttachTarget;

public interface EngineAttachListener {
    /**
     * Receives the application context and the target to attach. Both must be non-null.
     */
    void attach(@NonNull Context applicationContext, @NonNull AttachTarget messenger);
}
