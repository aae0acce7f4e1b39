// Stand-in for AMap search's Inputtips (com.amap.api:search): tips for a typed keyword from the stand-in's place list (core/Places), nearest to the query's location first, at most ten.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Callbacks;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final List<Tip> requestInputtips() throws AMapException {
        List<Tip> tips = new ArrayList<>();
        for (Places.Place place : Places.find(query.getKeyword(), query.getLocation())) {
            if (tips.size() == MAX_TIPS) {
                break;
            }
            tips.add(new Tip(place.poiId, place.point, place.name, place.district, place.address));
        }
        return tips;
    }

    /**
     * Runs the search on the calling thread; the library does its network request in the
     * background, then calls the listener.
     */
    public final void requestInputtipsAsyn() {
        try {
            List<Tip> tips = requestInputtips();
            Callbacks.post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
        } catch (AMapException e) {
            Callbacks.post(() -> listener.onGetInputtips(new ArrayList<>(), e.getErrorCode()));
        }
    }
}
