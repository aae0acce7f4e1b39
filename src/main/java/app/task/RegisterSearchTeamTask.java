package app.task;

import com.valralix.bsm.ui.viewmodel.RegisterVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import okhttp3.RequestBody;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class RegisterSearchTeamTask extends s7.a_2 {
    /**
     * 0 is RegisterVM, 1 is SearchStationVM, and any other value is TeamMineVM.
     */
    public final int taskKind;

    public RegisterSearchTeamTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object b(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                RegisterVM vm = (RegisterVM) a[0];
                RequestBody body = (RequestBody) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                // null is posted as the station name, so observers of stationNameInput must accept
                // null.
                vm.stationNameInput.postValue(null);
                return null;
            }
            default:{
                TeamMineVM vm = (TeamMineVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                // An empty string is posted, not null.
                vm.balanceTrigger.postValue("");
                return null;
            }
        }
    }
}
