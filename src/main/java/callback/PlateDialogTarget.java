package callback;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.mine.model.UploadImFileBean;

/**
 * Result of a chat image upload. A failure is shown by the default handling; a success needs
 * nothing here, because the sent image comes back to the conversation over the socket.
 */
public final class PlateDialogTarget implements ResultObserver<UploadImFileBean> {
    public static final PlateDialogTarget INSTANCE = new PlateDialogTarget();

    private PlateDialogTarget() {
    }

    @Override
    public void onData(UploadImFileBean data) {
    }
}
