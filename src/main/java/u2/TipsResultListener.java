package u2;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

import java.util.List;

import app.user.api.ErrorInfo;

public final class TipsResultListener implements Inputtips.InputtipsListener {
    public final MutableLiveData liveData;

    /**
     * Code 1000 posts the list as a success; any other code posts a failure with that code.
     * postValue accepts calls from any thread.
     */
    @Override
    public final void onGetInputtips(List list, int i) {
        this.liveData.postValue(i == AMapException.CODE_AMAP_SUCCESS ? ErrorInfo.success(list) : ErrorInfo.fail(null, i));
    }

    public TipsResultListener(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
