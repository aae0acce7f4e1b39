package app.task;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.col._3l.e3_2;
import com.valralix.bsm.ui.viewmodel.ForgetPwdVM;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.MessageVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import app.monitor.y_2;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class ForgetPwdStationMessageTask extends s7.a_2 {
    /**
     * Selects the branch in b: 0 is ForgetPwdVM, 1 is PowerStationDetailVM, and any other value is
     * MessageVM. Each branch expects its own layout of a.
     */
    public final int taskKind;

    public ForgetPwdStationMessageTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object b(Object[] objArgs) {
        // Every branch reads a, not objArgs. The casts must match the order in which the caller
        // built the array, or they throw ClassCastException.
        switch (taskKind){
            case 0:{
                ForgetPwdVM vm = (ForgetPwdVM) a[0];
                RequestBody body = (RequestBody) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, observers see only the last one.
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                PowerStationDetailVM vm = (PowerStationDetailVM) a[0];
                String plateNumber = (String) a[1];
                q7.a_2 call = (q7.a_2) a[2];
                MutableLiveData<RequestBody> liveData = vm.bindPlateInput;
                e3_2 builder = e3_2.f();
                ((HashMap) builder.a).put("plateNumber", plateNumber);
                RequestBody iReq = builder.d();
                liveData.postValue(iReq);
                return null;
            }
            default:{
                MessageVM vm = (MessageVM) a[0];
                int pageNum = y_2.f(a[1]);
                q7.a_2 call = (q7.a_2) a[2];
                q7.a_2.a_3 join = MessageVM.joinPoint;
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNum", pageNum);
                // Page size is fixed at 10, and only pageNum varies between calls.
                params.put("pageSize", 10);
                vm.requestParams.postValue(params);
                return null;
            }
        }
    }
}
