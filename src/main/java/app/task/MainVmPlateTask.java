/*
 * Turns plate and battery arguments into request bodies and posts them to view-model LiveData when
 * the closure runs. The constructor keeps the argument array as state, and taskKind picks which
 * slot layout run reads: the view model at state[0], its arguments next, the JoinPoint last. Kind
 * 0 sends a plate number to MainVM. Kind 1 sends an id and a battery quantity to
 * PowerStationDetailVM. Any other kind posts a body with no parameters added to PlateNumberInfoVM.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.ui.viewmodel.MainVM;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.PlateNumberInfoVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class MainVmPlateTask extends AroundClosure {
    /**
     * Must match the layout of state, because each case casts its slots by position and a mismatch
     * throws ClassCastException.
     */
    public final int taskKind;

    public MainVmPlateTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                MainVM vm = (MainVM) state[0];
                String plate = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];
                MutableLiveData<RequestBody> liveData = vm.commonInput;
                JsonBodyBuilder builder = JsonBodyBuilder.create();
                // For plate "AB123", this adds the entry plateNumber -> "AB123" to the params
                // before build().
                builder.params.put("plateNumber", plate);
                RequestBody iReq = builder.build();
                liveData.postValue(iReq);
                return null;
            }
            case 1:{
                PowerStationDetailVM vm = (PowerStationDetailVM) state[0];
                // id is state[1] and batteryQuantity is state[2]. Both are ints, so a caller that swaps
                // them still compiles and runs with the values under the wrong keys.
                int id = Conversions.intValue(state[1]);
                int batteryQuantity = Conversions.intValue(state[2]);
                // The JoinPoint is in state[3] here, one slot later than in the other cases,
                // because this call carries two arguments.
                JoinPoint call = (JoinPoint) state[3];
                MutableLiveData<RequestBody> liveData = vm.checkPlateInput;
                JsonBodyBuilder builder = JsonBodyBuilder.create();
                // The ints are boxed before they go into params, so id 7 and batteryQuantity 2 are
                // stored as Integer 7 and Integer 2.
                Integer idValue = id;
                builder.params.put("id", idValue);
                Integer batteryQuantityValue = batteryQuantity;
                builder.params.put("batteryQuantity", batteryQuantityValue);
                RequestBody iReq = builder.build();
                liveData.postValue(iReq);
                return null;
            }
            default:{
                PlateNumberInfoVM vm = (PlateNumberInfoVM) state[0];
                JoinPoint call = (JoinPoint) state[1];
                // No parameters are added here, so the posted body is whatever build() makes from
                // an untouched builder.
                vm.plateNumberQuery.postValue(JsonBodyBuilder.create().build());
                return null;
            }
        }
    }
}
