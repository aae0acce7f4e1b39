package app.tasks;

import com.valralix.home.ui.viewmodel.StationBatteryVM;
import com.valralix.wallet.ui.viewmodel.WalletVM;

public class WalletPostTask extends s7.a_2 {

    public final int mode;

    public WalletPostTask(Object[] objs, int mode) {
        super(objs);
        this.mode = mode;
    }

    @Override
    public Object b(Object[] objects) {
        // Mode 0 forwards the order number to StationBatteryVM. Any other mode only posts to
        // trigger on WalletVM.
        switch (mode) {
            case 0: {
                final StationBatteryVM vm = (StationBatteryVM) a[0];
                final String orderSn = (String) a[1];
                final q7.a_2 call = (q7.a_2) a[2];
                vm.orderSnInput.postValue(orderSn);
                return null;
            }
            default: {
                final WalletVM vm = (WalletVM) a[0];
                final q7.a_2 call = (q7.a_2) a[1];
                // The post itself is the signal. Several posts made before dispatch reach
                // observers once.
                vm.trigger.postValue("");
                return null;
            }
        }

    }

}
