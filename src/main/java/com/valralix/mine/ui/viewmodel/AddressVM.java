/*
 * Runs two kinds of place lookups, each started by setting a SearchPOIAsynRequest on its own
 * trigger LiveData. A search request starts an asynchronous AMap POI search, and PoiSearchCallback
 * posts its outcome into poiResult. A tip request is handed to SearchTipsTask.INSTANCE, whose
 * output lands in tipResult.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.user.api.ErrorInfo;

import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valralix.mine.model.SearchPOIAsynRequest;

import u2.SearchTipsTask;

import app.ui.net.LiveDataSwitcher;

import java.util.List;

public class AddressVM extends ViewModel {
    public final MutableLiveData<SearchPOIAsynRequest> searchRequest = new MutableLiveData<>();
    public final MutableLiveData<SearchPOIAsynRequest> tipRequest = new MutableLiveData<>();

    public final LiveData<ErrorInfo<PoiResult>> poiResult =
            LiveDataSwitcher.switchMap(searchRequest, (request, result) -> {
                // Places around the request's point, by its text when it has one.
                try {
                    // The query passes an empty string as its second argument, and the request
                    // also supplies the Context that the search needs.
                    PoiSearch poiSearch = new PoiSearch(request.getContext(), new PoiSearch.Query(request.getSearchStr(), ""));
                    // Limits results to a 1000-metre circle around the request's point, which is
                    // how AMap's SearchBound reads its radius.
                    poiSearch.setBound(new PoiSearch.SearchBound(request.getLatLonPoint(), 1000));
                    poiSearch.setOnPoiSearchListener(new PoiSearchCallback(this, result));
                    poiSearch.searchPOIAsyn();
                } catch (com.amap.api.services.core.AMapException e) {
                    // If the search cannot be created, the failure is posted with AMap's own
                    // message and code, so observers still get a value.
                    result.postValue(ErrorInfo.fail(e.getErrorMessage(), e.getErrorCode()));
                }
            });
    public final LiveData<ErrorInfo<List<Tip>>> tipResult =
            LiveDataSwitcher.switchMap(tipRequest, SearchTipsTask.INSTANCE);
}
