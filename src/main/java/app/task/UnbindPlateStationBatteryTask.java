package app.task;

import com.valralix.bsm.model.BindPlateRequest;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;
import com.valralix.home.ui.viewmodel.StationBatteryVM;

/**
 * Only two branches: 0 is UnbindPlateVM, and any other value is StationBatteryVM. a is read by
 * position, with the call object last.
 */
public class UnbindPlateStationBatteryTask extends s7.a_2 {
    public final int taskKind;

    public UnbindPlateStationBatteryTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object b(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                UnbindPlateVM vm = (UnbindPlateVM) a[0];
                String plateNumber = (String) a[1];
                String stationName = (String) a[2];
                q7.a_2 call = (q7.a_2) a[3];
                // Branch 0 expects four elements in a, with plateNumber before stationName.
                vm.bindRequest.postValue(new BindPlateRequest(plateNumber, stationName));
                return null;
            }
            default:{
                StationBatteryVM vm = (StationBatteryVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                // null is posted, so observers of swapTrigger receive null.
                vm.swapTrigger.postValue(null);
                return null;
            }
        }
    }
}
