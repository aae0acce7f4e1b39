/*
 * Posts inputs to one of three view models when the closure runs, with the case chosen by
 * taskKind. Kind 0 wraps plate number and station name in a BindPlateRequest for NumberplateVM.
 * Kind 1 posts fixed paging values to SearchStationVM. Any other kind posts an empty string to
 * TeamMineVM.
 */
package app.task;

import com.valralix.bsm.model.BindPlateRequest;
import com.valralix.bsm.ui.viewmodel.NumberplateVM;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import java.util.HashMap;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class NumberPlateTeamTask extends AroundClosure {
    /**
     * Only 0 and 1 have their own cases, and each case reads the state slots by position for its
     * own layout.
     */
    public final int taskKind;

    public NumberPlateTeamTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                NumberplateVM vm = (NumberplateVM) state[0];
                String plateNumber = (String) state[1];
                String stationName = (String) state[2];
                JoinPoint call = (JoinPoint) state[3];
                // The constructor gets plate number first and station name second, matching
                // state[1] and state[2].
                vm.bindRequest.postValue(new BindPlateRequest(plateNumber, stationName));
                return null;
            }
            case 1:{
                SearchStationVM vm = (SearchStationVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                JoinPoint.StaticPart join = SearchStationVM.GET_STATION_JOIN_POINT;
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("pageNum", 1);
                // pageNum 1 with pageSize 9999 requests a single first page of up to 9999 entries
                // instead of paging through results.
                stringObjectHashMap.put("pageSize", 9999);
                vm.queryParams.postValue(stringObjectHashMap);
                return null;
            }
            default:{
                TeamMineVM vm = (TeamMineVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // The empty string carries no data. Observers of discountCardTrigger receive only
                // the post.
                vm.discountCardTrigger.postValue("");
                return null;
            }
        }
    }
}
