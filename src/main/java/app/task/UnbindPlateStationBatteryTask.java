/*
 * Posts a request or a trigger to one of two view models when the closure runs. Kind 0 wraps plate
 * number and station name in a BindPlateRequest for UnbindPlateVM. Every other kind posts null to
 * StationBatteryVM.
 */
package app.task;

import com.valralix.bsm.model.BindPlateRequest;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;
import com.valralix.home.ui.viewmodel.StationBatteryVM;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbindPlateStationBatteryTask extends AroundClosure {
    /**
     * Only 0 has its own case, so 1 and every other value reach the StationBatteryVM branch.
     */
    public final int taskKind;

    public UnbindPlateStationBatteryTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                UnbindPlateVM vm = (UnbindPlateVM) state[0];
                String plateNumber = (String) state[1];
                String stationName = (String) state[2];
                JoinPoint call = (JoinPoint) state[3];
                // Plate number goes in first and station name second, in the same order they sit
                // in state.
                vm.bindRequest.postValue(new BindPlateRequest(plateNumber, stationName));
                return null;
            }
            default:{
                StationBatteryVM vm = (StationBatteryVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // swapTrigger receives null, so its observers must accept a null value.
                vm.swapTrigger.postValue(null);
                return null;
            }
        }
    }
}
