/*
 * Lists station search results and colours the first occurrence of the user's typed text inside
 * each station name.
 */
package com.valralix.home.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.model.StationBean;
import com.valralix.home.R;

import java.util.List;

public class SearchStationAdapter extends BaseQuickAdapter<StationBean.ListDTO, BaseViewHolder> {
    public SearchStationAdapter(List<StationBean.ListDTO> mStationList) {
        super(R.layout.item_search_station, mStationList);
    }

    @Override
    public void convert(BaseViewHolder holder, StationBean.ListDTO item) {
        TextView mTextView = holder.getView(R.id.tv_station);
        String stationName = item.getName();
        String userInput = item.getInputText();
        // indexOf finds only the first case-sensitive match. A result of -1 means the name is
        // shown uncoloured. For example, the name "North Park" with input "Park" gives 6, so
        // characters 6 to 9 are coloured. An empty input gives 0 and a zero-length span.
        int startIndex = stationName.indexOf(userInput);
        SpannableString spannable = new SpannableString(stationName);
        if (startIndex >= 0) {
            // The end index is exclusive. The inclusive flag only matters if the span's text is
            // later edited at its edges.
            spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_4F87F6)),
                    startIndex,
                    startIndex + userInput.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mTextView.setText(spannable);
    }
}
