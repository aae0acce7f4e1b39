// Stand-in for AMap search's GeocodeSearch (com.amap.api:search): names a point after the nearest place of the stand-in's list (core/Places): its address with the place's name when it lies within the query's radius, else the address alone; an empty list answers code 1800.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Callbacks;
import com.amap.api.services.core.Places;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int NO_RESULT = 1800;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<Places.Place> nearest = Places.find("", query.getPoint());
        if (nearest.isEmpty()) {
            Callbacks.post(() -> listener.onRegeocodeSearched(null, NO_RESULT));
            return;
        }
        Places.Place place = nearest.get(0);
        String address = place.district + place.address;
        if (Places.distance(query.getPoint(), place.point) <= query.getRadius()) {
            address += place.name;
        }
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
        Callbacks.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
