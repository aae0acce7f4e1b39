/*
 * Posts an unbind request, a delete trigger or a fleet id to a view model when the closure runs,
 * with taskKind choosing the case. Kind 0 builds an UnBindPlateRequest from four strings, kind 1
 * posts null to SearchStationVM, and any other kind posts the fleet id as text to UserInfoVM.
 */
package app.task;

import com.valralix.bsm.model.UnBindPlateRequest;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.UserInfoVM;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbindPlateUserInfoTask extends AroundClosure {
    /**
     * 0 and 1 have their own cases. Any other value reads state[1] as the fleet id.
     */
    public final int taskKind;

    public UnbindPlateUserInfoTask(Object[] args, int kind) {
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
                String bookOrderNo = (String) state[3];
                String orderSn = (String) state[4];
                // With four arguments, the JoinPoint is in state[5], the last slot.
                JoinPoint call = (JoinPoint) state[5];
                // The four strings are taken from state[1] to state[4] in constructor order. Swapped
                // strings still cast and land in the wrong fields.
                vm.unbindRequest.postValue(new UnBindPlateRequest(plateNumber, stationName, bookOrderNo, orderSn));
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // The posted value is null, so the post itself is the only signal observers of
                // deleteTrigger get.
                vm.deleteTrigger.postValue(null);
                return null;
            }
            default:{
                UserInfoVM vm = (UserInfoVM) state[0];
                int fleetId = Conversions.intValue(state[1]);
                JoinPoint call = (JoinPoint) state[2];
                // String.valueOf turns fleetId 42 into "42", so fleetIdTrigger carries a String,
                // not a number.
                vm.fleetIdTrigger.postValue(String.valueOf(fleetId));
                return null;
            }
        }
    }
}
