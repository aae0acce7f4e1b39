/*
 * Replays an intercepted call by posting its captured arguments to a view model. Mode 0 posts a
 * StationBatteryVM's order number to orderSnInput. Any other mode posts an empty string to a
 * WalletVM's trigger. Both branches return null.
 */
package app.tasks;

import com.valralix.home.ui.viewmodel.StationBatteryVM;
import com.valralix.wallet.ui.viewmodel.WalletVM;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WalletPostTask extends AroundClosure {

    public final int mode;

    public WalletPostTask(Object[] objs, int mode) {
        super(objs);
        this.mode = mode;
    }

    @Override
    public Object run(Object[] objects) {
        switch (mode) {
            case 0: {
                final StationBatteryVM vm = (StationBatteryVM) state[0];
                final String orderSn = (String) state[1];
                final JoinPoint call = (JoinPoint) state[2];
                vm.orderSnInput.postValue(orderSn);
                return null;
            }
            default: {
                final WalletVM vm = (WalletVM) state[0];
                final JoinPoint call = (JoinPoint) state[1];
                // The posted string carries no data and the post itself is the signal. Because
                // postValue delivers only the latest pending value, several quick posts may reach
                // observers as one.
                vm.trigger.postValue("");
                return null;
            }
        }

    }

}
