/*
 * Loads data for a MainVM into a LiveData that the caller hands in. load starts one network call,
 * chosen by kind, and the subscribed observer gets both the view model and the LiveData that the
 * result goes to. Kind 0 submits the given RequestBody through UserApi. Every other kind ignores d
 * and fetches from QueryApi.
 */
package app.task;

import androidx.lifecycle.MutableLiveData;

import app.api.QueryApi;
import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;
import app.user.api.UserApi;

import com.valralix.bsm.ui.viewmodel.MainVM;
import com.valralix.bsm.ui.viewmodel.PlateNumberInfoObserver;
import com.valralix.bsm.ui.viewmodel.UpdateCheckObserver;

import okhttp3.RequestBody;

import java.util.Objects;
import org.aspectj.lang.JoinPoint;

/**
 * 按 kind 调用对应接口，并把结果写入传入的 LiveData。
 */
public final class MainVmLiveDataCallback implements LiveDataSwitcher.DataLoader {

    /**
     * 0 selects the UserApi submit, and any other value selects the QueryApi fetch.
     */
    public final int kind;
    /**
     * Passed to each observer, so every result is reported against this one view model.
     */
    public final MainVM mainVm;

    public MainVmLiveDataCallback(MainVM mainVm, int kind) {
        this.kind = kind;
        this.mainVm = mainVm;
    }

    @Override
    public final void load(Object d, MutableLiveData liveData) {
        switch (kind){
            case 0:{
                MainVM vm = mainVm;
                // In kind 0, d must be a RequestBody, or the cast throws ClassCastException before any
                // request starts.
                RequestBody body = (RequestBody) d;
                JoinPoint.StaticPart method = MainVM.checkPlateNumberStaticPart;
                // Throws NullPointerException when mainVm is null, before ApiClient builds a
                // request, so no call is sent.
                Objects.requireNonNull(vm);
                ApiClient.create(UserApi.class)
                        .submit(body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new PlateNumberInfoObserver(vm, liveData));
                return;
            }
            default:{
                MainVM vm = mainVm;
                JoinPoint.StaticPart method = MainVM.checkPlateNumberStaticPart;
                Objects.requireNonNull(vm);
                // d is not read in this branch, so this kind works with any input value, null
                // included.
                ApiClient.create(QueryApi.class)
                        .fetch()
                        .compose(TransformerFactory.create())
                        .subscribe(new UpdateCheckObserver(vm, liveData));
            }
        }
    }
}
