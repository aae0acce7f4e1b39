/*
 * Starts an AMap input-tips lookup for a SearchPOIAsynRequest and hands the reply to a
 * TipsResultListener, which posts success or failure into the given live data. The shared INSTANCE
 * holds no state, so one object serves every request.
 */
package u2;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.valralix.mine.model.SearchPOIAsynRequest;

import app.ui.net.LiveDataSwitcher;

public final class SearchTipsTask implements LiveDataSwitcher.DataLoader {
    public static final SearchTipsTask INSTANCE = new SearchTipsTask();

    @Override
    public final void load(Object obj, MutableLiveData mutableLiveData) {
        SearchPOIAsynRequest searchPOIAsynRequest = (SearchPOIAsynRequest) obj;
        // Passes an empty city string; the request's point is set as the query location on the
        // next line.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(searchPOIAsynRequest.getSearchStr(), "");
        inputtipsQuery.setLocation(searchPOIAsynRequest.getLatLonPoint());
        Inputtips inputtips = new Inputtips(searchPOIAsynRequest.getContext(), inputtipsQuery);
        inputtips.setInputtipsListener(new TipsResultListener(mutableLiveData));
        inputtips.requestInputtipsAsyn();
    }
}
