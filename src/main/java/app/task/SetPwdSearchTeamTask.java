package app.task;

import com.valralix.bsm.ui.viewmodel.SetPWDVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import okhttp3.RequestBody;

/**
 * Same dispatch as the other tasks: 0 is SetPWDVM, 1 is SearchStationVM, and any other value is
 * TeamMineVM. a is read by position, with the call object last.
 */
public class SetPwdSearchTeamTask extends s7.a_2 {
    public final int taskKind;

    public SetPwdSearchTeamTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object b(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                SetPWDVM vm = (SetPWDVM) a[0];
                RequestBody body = (RequestBody) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) a[0];
                String stationName = (String) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                // stationName is posted as given. A null a[1] passes the cast and is posted as
                // null.
                vm.stationNameInput.postValue(stationName);
                return null;
            }
            default:{
                TeamMineVM vm = (TeamMineVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                vm.unreadMessageTrigger.postValue("");
                return null;
            }
        }
    }
}
