/*
 * Renders each power station entry with name, arrival estimate, address, distance, a change-type
 * tag and a booking area. When the station's own book status is "nobook", the whole booking area
 * is hidden. Otherwise the user's booking status chooses between the booking view and the
 * appointment label, and the first schedule entry supplies the battery counts and the slot state.
 * Paging support is handed to shared code through LoadMoreHelperProvider.
 */
package com.valralix.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.model.PowerStationBean;
import com.valralix.home.R;

import java.util.List;

import tools.ScreenUtils;

import app.loadmore.LoadMoreHelper;
import app.loadmore.LoadMoreHelperKt;
import app.loadmore.LoadMoreHelperProvider;

import app.util.MiscUtils;

public class PowerStationAdapter extends BaseQuickAdapter<PowerStationBean.ListDTO, BaseViewHolder> implements LoadMoreHelperProvider {
    public PowerStationAdapter(List<PowerStationBean.ListDTO> mStationList) {
        super(R.layout.item_power_station, mStationList);
    }

    @Override
    public void convert(BaseViewHolder holder, PowerStationBean.ListDTO item) {
        AppCompatTextView mTextView = holder.getView(R.id.tv_station);
        // Caps the name width at screen width minus 171dp, and a further 41dp when the latest tag
        // is shown. For example, on a 1080 px screen where the conversions give 513 and 123, the
        // cap is 567 px, or 444 px for the latest station.
        mTextView.setMaxWidth(ScreenUtils.getScreenWidth()
                - MiscUtils.dpToPx(getContext(), 171)
                - (item.isLatest() ? MiscUtils.dpToPx(getContext(), 41) : 0));
        holder.setGone(R.id.tv_latest, !item.isLatest());
        holder.setText(R.id.tv_station, item.getStationName());
        holder.setText(R.id.tv_date, "预计到达时间：" + item.getArriveAt());
        holder.setText(R.id.tv_address, item.getStationAddress());
        holder.setText(R.id.tv_distance, item.getDistance() + "km");
        String userBookStatus = item.getUserBookStatus();
        // Change types 0 and 1 choose the label, text colour and tag background. Any other value
        // leaves tv_area as it was last bound.
        switch (item.getChangeType()) {
            case 0:
                holder.setText(R.id.tv_area, "后背")
                        .setTextColor(R.id.tv_area, getContext().getColor(R.color.color_5856D6))
                        .setBackgroundResource(R.id.tv_area, R.drawable.shape_station_1a5856d6_tag);
                break;
            case 1:
                holder.setText(R.id.tv_area, "底盘")
                        .setTextColor(R.id.tv_area, getContext().getColor(R.color.color_ED7B2F))
                        .setBackgroundResource(R.id.tv_area, R.drawable.shape_station_1aed7b2f_tag);
                break;
        }

        TextView mAppointTextView = holder.getView(R.id.tv_appointment);
        TextView mBookingTextView = holder.getView(R.id.tv_booking);

        // The null check must come first because equals is called on the status itself. A
        // station-level "nobook" hides both booking views, the battery count block and the state
        // text.
        if (item.getStationBookStatus() != null && item.getStationBookStatus().equals("nobook")) {
            mBookingTextView.setVisibility(View.GONE);
            mAppointTextView.setVisibility(View.GONE);
            holder.setGone(R.id.rl_battery_count, true)
                    .setGone(R.id.tv_state, true);
        } else {
            holder.setGone(R.id.rl_battery_count, false)
                    .setGone(R.id.tv_state, false);
            // User status "booking" shows the in-progress view. "booked" and "nobook" both reuse
            // the appointment label, with different text and background. An empty or null status
            // hides both views, and an unknown non-empty status leaves them as last bound.
            if (!TextUtils.isEmpty(userBookStatus)) {
                switch (userBookStatus) {
                    case "booking":  //预约中 booking
                        mBookingTextView.setVisibility(View.VISIBLE);
                        mAppointTextView.setVisibility(View.GONE);
                        break;
                    case "booked":  //已预约 booked
                        mBookingTextView.setVisibility(View.GONE);
                        mAppointTextView.setVisibility(View.VISIBLE);
                        mAppointTextView.setText("已预约");
                        mAppointTextView.setBackgroundColor(getContext().getColor(R.color.color_ED7B2F));
                        break;
                    case "nobook":  //可预约  nobook
                        mBookingTextView.setVisibility(View.GONE);
                        mAppointTextView.setVisibility(View.VISIBLE);
                        mAppointTextView.setText("可预约");
                        mAppointTextView.setBackgroundColor(getContext().getColor(R.color.color_00A870));
                        break;
                }
            } else {
                mBookingTextView.setVisibility(View.GONE);
                mAppointTextView.setVisibility(View.GONE);
            }

            // Only the first schedule entry feeds the counts, shown as released over total. For
            // example, 3 released of 10 reads "3" beside "/10".
            List<PowerStationBean.ListDTO.BookScheduleListDTO> mBookList = item.getBookScheduleList();
            if (mBookList != null && mBookList.size() > 0) {
                PowerStationBean.ListDTO.BookScheduleListDTO mBookBean = mBookList.get(0);
                holder.setText(R.id.tv_count_total, "/" + mBookBean.getBatteryAllNum())
                        .setText(R.id.tv_count_current, String.valueOf(mBookBean.getBatteryReleaseNum()));
                String scheduleBookStatus = mBookBean.getScheduleBookStatus();
                if (scheduleBookStatus != null) {
                    // "nobook" reads as not bookable, "inbook" as bookable and "booked" as booked.
                    // A null or other value leaves tv_state as last bound.
                    switch (scheduleBookStatus) {
                        case "nobook":
                            holder.setText(R.id.tv_state, "不可预约");
                            break;
                        case "inbook":
                            holder.setText(R.id.tv_state, "可预约");
                            break;
                        case "booked":
                            holder.setText(R.id.tv_state, "已预约");
                            break;
                    }
                }
            } else {
                // With no schedule entries the row falls back to not bookable and counts of zero.
                holder.setText(R.id.tv_state, "不可预约")
                        .setText(R.id.tv_count_total, "/0")
                        .setText(R.id.tv_count_current, "0");
            }
        }

    }


    /**
     * Delegates to the Kotlin factory, passing this adapter as the provider together with the
     * adapter the caller supplies.
     */
    @Override
    public LoadMoreHelper createLoadMoreHelper(BaseQuickAdapter baseQuickAdapter) {
        return LoadMoreHelperKt.createLoadMoreHelper(this, baseQuickAdapter);
    }
}
