package app.task;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.col._3l.e3_2;
import com.valralix.bsm.ui.viewmodel.MainVM;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.NickNameVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import app.monitor.y_2;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class MainVmStationTask extends s7.a_2 {
    /**
     * 0 is MainVM, 1 is PowerStationDetailVM, and any other value is NickNameVM. Branch 1 expects
     * five elements in a, with the call object at index 4.
     */
    public final int taskKind;

    public MainVmStationTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object b(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                MainVM vm = (MainVM) a[0];
                q7.a_2 call = (q7.a_2) a[1];
                MutableLiveData liveData = vm.plateNumberInput;
                // Nothing is put on the builder, so the posted request carries no data from a.
                RequestBody iReq = e3_2.f().d();
                liveData.postValue(iReq);
                return null;
            }
            case 1:{
                PowerStationDetailVM vm = (PowerStationDetailVM) a[0];
                String plateNumber = (String) a[1];
                String stationName = (String) a[2];
                int bookScheduleId = y_2.f(a[3]);
                q7.a_2 call = (q7.a_2) a[4];
                q7.a_2.a_3 join = PowerStationDetailVM.getAppointmentTimePoint;
                // These three keys go out as a plain HashMap rather than a built RequestBody request.
                HashMap<String, Object> params = new HashMap<>();
                params.put("plateNumber", plateNumber);
                params.put("stationName", stationName);
                // bookScheduleId is stored boxed as an Integer, not as a string.
                params.put("bookScheduleId", bookScheduleId);
                vm.checkBookingInput.postValue(params);
                return null;
            }
            default:{
                NickNameVM vm = (NickNameVM) a[0];
                String nickName = (String) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                // The name is posted unchanged. A null a[1] passes the cast and is posted as null.
                vm.nickName.postValue(nickName);
                return null;
            }
        }
    }
}
