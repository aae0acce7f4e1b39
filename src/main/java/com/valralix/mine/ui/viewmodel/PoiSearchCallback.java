package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Wraps every POI search result as a success in liveData.
 */
public class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
    public final MutableLiveData liveData;

    public PoiSearchCallback(AddressVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        liveData.postValue(ErrorInfo.success(poiResult));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
