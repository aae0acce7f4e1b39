/*
 * Feeds one of three view models from the closure's state array, picked by taskKind. Kind 0 posts
 * a built body with no parameters added to MainVM. Kind 1 collects plate number, station name and
 * booking schedule id for PowerStationDetailVM. Any other kind posts a nickname to NickNameVM.
 * Each case reads the view model from state[0] and the JoinPoint from the slot after the
 * arguments.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.ui.viewmodel.MainVM;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.NickNameVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class MainVmStationTask extends AroundClosure {
    /**
     * Any value other than 0 or 1 falls to the nickname case, so the caller must pass the state
     * layout that case expects.
     */
    public final int taskKind;

    public MainVmStationTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                MainVM vm = (MainVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // The LiveData is raw, so the RequestBody is posted without a generic type check.
                MutableLiveData liveData = vm.plateNumberInput;
                RequestBody iReq = JsonBodyBuilder.create().build();
                liveData.postValue(iReq);
                return null;
            }
            case 1:{
                PowerStationDetailVM vm = (PowerStationDetailVM) state[0];
                String plateNumber = (String) state[1];
                String stationName = (String) state[2];
                // state[3] is unboxed to an int here, so a non-numeric object in that slot fails
                // at this line, before anything is posted.
                int bookScheduleId = Conversions.intValue(state[3]);
                JoinPoint call = (JoinPoint) state[4];
                JoinPoint.StaticPart join = PowerStationDetailVM.getAppointmentTimePoint;
                // These three keys go out as a plain HashMap rather than a built RequestBody request.
                HashMap<String, Object> params = new HashMap<>();
                params.put("plateNumber", plateNumber);
                params.put("stationName", stationName);
                // bookScheduleId is boxed when it is put, so 12 is stored as Integer 12 next to
                // the two strings.
                params.put("bookScheduleId", bookScheduleId);
                vm.checkBookingInput.postValue(params);
                return null;
            }
            default:{
                NickNameVM vm = (NickNameVM) state[0];
                String nickName = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];
                // The name is posted unchanged. A null state[1] passes the cast and is posted as null.
                vm.nickName.postValue(nickName);
                return null;
            }
        }
    }
}
