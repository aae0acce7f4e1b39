/*
 * Delivers a main-screen response to the held activity, picking the handling by kind. Kind 0 reads
 * a plate-number result: code 200 shows the menu, 1011 opens a prompt dialog, and any other code
 * shows the server message as a toast. Any other kind opens the update dialog for the received
 * update bean.
 */
package app.ui.callbacks;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.PlateNumberInfoBean;
import com.valralix.bsm.model.CheckUpdateBean;
import com.valralix.bsm.ui.activity.MainActivity;

import ui.dialog.CheckUpdateDialog;
import app.ui.dialogs.PromptDialog;
import app.util.ToastDispatcher;
import org.aspectj.lang.JoinPoint;

public final class MainResultObserver implements ResultObserver {

    public final int kind;
    public final MainActivity activity;

    public MainResultObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        switch (kind) {
            case 0:
                MainActivity activity = this.activity;
                PlateNumberInfoBean it = (PlateNumberInfoBean) data;
                JoinPoint.StaticPart joinPoint = MainActivity.postNotificationJoinPoint;
                // The bean is dereferenced without a null check, so kind 0 expects a non-null
                // response.
                if (it.getCode() == 200) {
                    activity.showMenu();
                } else if (it.getCode() == 1011) {
                    // The activity is passed for both constructor parameters.
                    new PromptDialog(activity, activity).show();
                } else {
                    ToastDispatcher.postToast(it.getMessage());
                }
                break;
            default:
                activity = this.activity;
                CheckUpdateBean checkUpdateBean = (CheckUpdateBean) data;
                joinPoint = MainActivity.postNotificationJoinPoint;
                new CheckUpdateDialog(activity, checkUpdateBean).show();
                break;
        }
    }
}
