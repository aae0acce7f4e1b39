// Stand-in for AMap search's PoiSearch (com.amap.api:search): the places of the stand-in's list (core/Places) within the bound's radius of its centre, matching the query's keyword (all for an empty one), nearest first.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Callbacks;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        /**
         * The category is stored but never used in searching, unlike the library, which filters
         * places by it.
         */
        private final String ctgr;

        public Query(String query, String ctgr) {
            this.query = query;
            this.ctgr = ctgr;
        }

        public String getQueryString() {
            return query;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches on the calling thread and always reports success, with all matches in one result;
     * the library searches online in the background, in pages.
     */
    public void searchPOIAsyn() {
        LatLonPoint centre = bound == null ? null : bound.getCenter();
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : Places.find(query.getQueryString(), centre)) {
            int distance = centre == null ? -1 : (int) Math.round(Places.distance(centre, place.point));
            if (centre != null && distance > bound.getRange()) {
                continue;
            }
            PoiItem item = new PoiItem(place.poiId, place.point, place.name, place.address);
            item.setAdName(place.adName());
            item.setDistance(distance);
            pois.add(item);
        }
        PoiResult result = new PoiResult(pois);
        Callbacks.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
