package app.task;

import com.valralix.bsm.model.UnBindPlateRequest;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.UserInfoVM;

import app.monitor.y_2;

/**
 * 0 is UnbindPlateVM, 1 is SearchStationVM, and any other value is UserInfoVM. Branch 0 expects
 * six elements in a.
 */
public class UnbindPlateUserInfoTask extends s7.a_2 {
    public final int taskKind;

    public UnbindPlateUserInfoTask(Object[] args, int kind) {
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
                String bookOrderNo = (String) a[3];
                String orderSn = (String) a[4];
                q7.a_2 call = (q7.a_2) a[5];
                // The four strings are taken from a[1] to a[4] in constructor order. Swapped
                // strings still cast and land in the wrong fields.
                vm.unbindRequest.postValue(new UnBindPlateRequest(plateNumber, stationName, bookOrderNo, orderSn));
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                vm.deleteTrigger.postValue(null);
                return null;
            }
            default:{
                UserInfoVM vm = (UserInfoVM) a[0];
                int fleetId = y_2.f(a[1]);
                q7.a_2 call = (q7.a_2) a[2];
                // fleetId is sent as its decimal string, so 42 becomes "42".
                vm.fleetIdTrigger.postValue(String.valueOf(fleetId));
                return null;
            }
        }
    }
}
