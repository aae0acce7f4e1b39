/*
 * Extends AttachmentCallback with a matching notification for when the RefreshLayout target is
 * detached.
 */
package app.attach;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DetachableAttachmentCallback extends AttachmentCallback {
    void onDetached(@NonNull RefreshLayout attachTarget);
}
