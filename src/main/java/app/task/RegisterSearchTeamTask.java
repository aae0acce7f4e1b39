/*
 * Posts one value to a view model's LiveData, chosen by taskKind, with the view model taken from
 * state[0]. Kind 0 forwards a RequestBody to RegisterVM, kind 1 posts null to SearchStationVM, and
 * any other kind posts an empty string to TeamMineVM.
 */
package app.task;

import com.valralix.bsm.ui.viewmodel.RegisterVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import okhttp3.RequestBody;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class RegisterSearchTeamTask extends AroundClosure {
    /**
     * 0 and 1 have their own cases, and every other value runs the TeamMineVM case.
     */
    public final int taskKind;

    public RegisterSearchTeamTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                RegisterVM vm = (RegisterVM) state[0];
                RequestBody body = (RequestBody) state[1];
                JoinPoint call = (JoinPoint) state[2];
                // The body is forwarded as it was received, with no parameters added here.
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // null is the posted value, so observers of stationNameInput receive null instead
                // of a name.
                vm.stationNameInput.postValue(null);
                return null;
            }
            default:{
                TeamMineVM vm = (TeamMineVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // An empty string, not null, is posted, so observers of balanceTrigger get a
                // non-null value.
                vm.balanceTrigger.postValue("");
                return null;
            }
        }
    }
}
