/*
 * Observer for a SearchStationActivity: each value it receives is cast to ErrorInfo, and its only
 * effect is on the activity's history state.
 */
package app.station;

import android.view.View;

import androidx.lifecycle.Observer;

import app.user.api.ErrorInfo;
import com.valralix.home.ui.activity.SearchStationActivity;

public final class SearchStationObserver implements Observer {
    public final SearchStationActivity activity;

    public SearchStationObserver(SearchStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // A value of any other type throws ClassCastException here, before the history is touched.
        ErrorInfo error = (ErrorInfo) o;
        // 清空历史记录并隐藏历史区域
        activity.historyList = null;
        activity.binding.rlHistroy.setVisibility(View.GONE);
    }
}
