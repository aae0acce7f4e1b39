/*
 * Posts one value to a view model's LiveData when the closure runs, with taskKind picking the case
 * and state[0] holding the view model. Kind 0 forwards a RequestBody to SetPWDVM, kind 1 posts a
 * station name to SearchStationVM, and any other kind posts an empty string to TeamMineVM.
 */
package app.task;

import com.valralix.bsm.ui.viewmodel.SetPWDVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import okhttp3.RequestBody;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetPwdSearchTeamTask extends AroundClosure {
    /**
     * 0 and 1 select their own cases. Every other value runs the default case, which reads only
     * state[0] and state[1].
     */
    public final int taskKind;

    public SetPwdSearchTeamTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                SetPWDVM vm = (SetPWDVM) state[0];
                RequestBody body = (RequestBody) state[1];
                JoinPoint call = (JoinPoint) state[2];
                // The RequestBody from state[1] is posted unchanged. A null in that slot passes
                // the cast and is posted as null.
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) state[0];
                String stationName = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];
                // stationName is posted as given. A null state[1] passes the cast and is posted as
                // null.
                vm.stationNameInput.postValue(stationName);
                return null;
            }
            default:{
                TeamMineVM vm = (TeamMineVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // An empty string, not null, so unreadMessageTrigger always receives a non-null
                // value from this case.
                vm.unreadMessageTrigger.postValue("");
                return null;
            }
        }
    }
}
