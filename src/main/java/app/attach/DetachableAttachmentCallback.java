package app.attach;

import androidx.annotation.NonNull;
import app.target.AttachTarget;

public interface DetachableAttachmentCallback extends AttachmentCallback {
    /**
     * Receives the non-null target being detached and pairs with onAttached.
     */
    void onDetached(@NonNull AttachTarget attachTarget);
}
