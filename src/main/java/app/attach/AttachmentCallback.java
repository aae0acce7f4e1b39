package app.attach;

import androidx.annotation.NonNull;
import app.target.AttachTarget;

public interface AttachmentCallback {

    /**
     * Receives the non-null target this callback has been attached to.
     */
    void onAttached(@NonNull AttachTarget attachTarget);

}
