/*
 * Carries the inputs of one map place search: a centre point, a Context and an optional search
 * text. AddressActivity builds it with the two-argument constructor for a nearby search when the
 * map stops moving, and with the three-argument one for input tips while the user types.
 */
package com.valralix.mine.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.amap.api.services.core.LatLonPoint;

/**
 * @ClassName: SearchPOIAsynRequest
 * @Description: 查询参数
 */
@Keep
public class SearchPOIAsynRequest {
    public SearchPOIAsynRequest(LatLonPoint latLonPoint, Context context) {
        this.latLonPoint = latLonPoint;
        this.context = context;
    }

    public SearchPOIAsynRequest(LatLonPoint latLonPoint, Context context, String searchStr) {
        this.latLonPoint = latLonPoint;
        this.context = context;
        this.searchStr = searchStr;
    }

    /**
     * The fields are declared after the constructors but have no initializers, so the values the
     * constructors assign are kept; searchStr stays null when the two-argument constructor is
     * used.
     */
    private LatLonPoint latLonPoint;

    public Context getContext() {
        return context;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    private Context context;
    private String searchStr;
}
