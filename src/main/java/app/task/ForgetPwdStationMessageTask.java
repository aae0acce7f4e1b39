/*
 * Runs one of three bodies, picked by taskKind, when the closure runs. Each body reads a view
 * model from state[0], its call arguments from the next slots and a JoinPoint from the last slot,
 * then posts one value to a LiveData of that view model. Kind 0 forwards a RequestBody as it is,
 * kind 1 wraps a plate number in a built RequestBody, and any other kind posts paging parameters
 * for messages. run returns null in every case.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.ui.viewmodel.ForgetPwdVM;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.ui.viewmodel.MessageVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 按 taskKind 从闭包参数中取出 ViewModel，并向其 LiveData 投递请求参数。
 */
public class ForgetPwdStationMessageTask extends AroundClosure {
    /**
     * Set once at construction. 0 and 1 have their own cases, and any other value, negative ones
     * included, runs the default case.
     */
    public final int taskKind;

    public ForgetPwdStationMessageTask(Object[] args, int kind) {
        super(args);
        this.taskKind = kind;
    }

    @Override
    public Object run(Object[] objArgs) {
        switch (taskKind){
            case 0:{
                ForgetPwdVM vm = (ForgetPwdVM) state[0];
                RequestBody body = (RequestBody) state[1];
                JoinPoint call = (JoinPoint) state[2];
                // postValue hands the value to the main thread, so observers see it later. If
                // several posts arrive before that, only the last one is delivered.
                vm.bodyInput.postValue(body);
                return null;
            }
            case 1:{
                PowerStationDetailVM vm = (PowerStationDetailVM) state[0];
                String plateNumber = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];
                MutableLiveData<RequestBody> liveData = vm.bindPlateInput;
                JsonBodyBuilder builder = JsonBodyBuilder.create();
                // The key has to be in builder.params before build() is called, or the body is
                // built without it.
                builder.params.put("plateNumber", plateNumber);
                RequestBody iReq = builder.build();
                liveData.postValue(iReq);
                return null;
            }
            default:{
                MessageVM vm = (MessageVM) state[0];
                int pageNum = Conversions.intValue(state[1]);
                JoinPoint call = (JoinPoint) state[2];
                JoinPoint.StaticPart join = MessageVM.messageStaticPart;
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNum", pageNum);
                // The page size is fixed at 10, so only pageNum changes between calls. For
                // example, pageNum 3 asks for the third page of ten.
                params.put("pageSize", 10);
                vm.requestParams.postValue(params);
                return null;
            }
        }
    }
}
