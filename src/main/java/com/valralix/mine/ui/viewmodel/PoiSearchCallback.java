package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Posts a POI search result to liveData: a success for code 1000, else a failure with the code.
 */
public class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
    public final MutableLiveData liveData;

    public PoiSearchCallback(AddressVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        liveData.postValue(i == AMapException.CODE_AMAP_SUCCESS ? ErrorInfo.success(poiResult) : ErrorInfo.fail(null, i));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
