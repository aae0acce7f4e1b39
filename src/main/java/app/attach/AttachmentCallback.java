/*
 * Callback interface notified with a RefreshLayout when it becomes the attachment target.
 */
package app.attach;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AttachmentCallback {

    void onAttached(@NonNull RefreshLayout attachTarget);

}
