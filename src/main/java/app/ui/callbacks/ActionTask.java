/*
 * Runs the body of an intercepted call picked by kind, reading its inputs from the closure's
 * stored state rather than from the run argument. Kind 1 posts a number to a view model's
 * cancelBookInput, any kind above 1 posts an empty string to a coupon view model's cardTrigger,
 * and kind 0 only reads its slots. Every kind returns null.
 */
package app.ui.callbacks;

import com.valralix.bsm.ui.activity.MainActivity;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.CouponVM;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionTask extends AroundClosure {

    public final int kind;

    public ActionTask(Object[] args, int kind) {
        super(args);
        this.kind = kind;
    }

    @Override
    public Object run(Object[] args) {
        Object temp;
        // Each branch replaces the run parameter with this.state, so values passed to run are
        // never read; a state array in another slot order fails the casts with ClassCastException.
        switch (kind) {
            case 0:
                // Kind 0 expects activity then join point in this.state.
                args = this.state;
                MainActivity activity = (MainActivity) args[0];
                JoinPoint joinPoint = (JoinPoint) args[1];
                JoinPoint.StaticPart staticPart = MainActivity.postNotificationJoinPoint;
                temp = null;
                break;
            default:
                if (kind == 1) {
                    args = this.state;
                    PowerStationDetailVM viewModel = (PowerStationDetailVM) args[0];
                    String number = (String) args[1];
                    joinPoint = (JoinPoint) args[2];
                    viewModel.cancelBookInput.postValue(number);
                } else {
                    args = this.state;
                    CouponVM viewModel = (CouponVM) args[0];
                    joinPoint = (JoinPoint) args[1];
                    viewModel.cardTrigger.postValue("");
                }
                temp = null;
                break;
        }
        return temp;
    }
}
