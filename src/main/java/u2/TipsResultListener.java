package u2;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Inputtips;

import java.util.List;

import app.user.api.ErrorInfo;

public final class TipsResultListener implements Inputtips.InputtipsListener {
    public final MutableLiveData liveData;

    /**
     * The status code is ignored and the list is converted whatever it says. postValue accepts
     * calls from any thread.
     */
    @Override
    public final void onGetInputtips(List list, int i) {
        this.liveData.postValue(ErrorInfo.success(list));
    }

    public TipsResultListener(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
