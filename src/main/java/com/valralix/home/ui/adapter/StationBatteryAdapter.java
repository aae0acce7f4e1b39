/*
 * Draws a step timeline in which each row has a connector above (line1), a point icon, a connector
 * below (line2) and the step's state and time. The first row, or a lone row, uses bold darker text
 * and decides its upper line from the step code. Later rows use solid green upper lines and
 * lighter text, and the last row has no lower line. Code 13 also picks a different point icon.
 */
package com.valralix.home.ui.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;
import com.valralix.home.model.PowerChangeStepBean;

import java.util.List;

public class StationBatteryAdapter extends BaseQuickAdapter<PowerChangeStepBean.StepsDTO, BaseViewHolder> {

    public StationBatteryAdapter(List<PowerChangeStepBean.StepsDTO> mStationList) {
        super(R.layout.item_station_battery, mStationList);
    }

    @Override
    public void convert(BaseViewHolder holder, PowerChangeStepBean.StepsDTO item) {
        AppCompatImageView mLineImageView1 = holder.getView(R.id.line1);
        AppCompatImageView mPointImageView = holder.getView(R.id.iv_point);
        AppCompatImageView mLineImageView2 = holder.getView(R.id.line2);
        TextView mTextView = holder.getView(R.id.tv_state);
        TextPaint mTextPaint = mTextView.getPaint();

        // A single step is both first and last. It takes the first row's upper line rule but has
        // no line below.
        if (getData().size() == 1) {
            mTextPaint.setFakeBoldText(true);
            // In the top row, code 13 hides the line above. Any other code gets a dashed line
            // there instead.
            if (item.getCs() == 13) {
                mLineImageView1.setVisibility(View.INVISIBLE);
            } else {
                mLineImageView1.setBackgroundResource(R.drawable.shape_line_dash);
                mLineImageView1.setVisibility(View.VISIBLE);
            }
            mLineImageView2.setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.black80));
        } else if (getItemPosition(item) == 0) {
            if (item.getCs() == 13) {
                mLineImageView1.setVisibility(View.INVISIBLE);
            } else {
                mLineImageView1.setBackgroundResource(R.drawable.shape_line_dash);
                mLineImageView1.setVisibility(View.VISIBLE);
            }
            mTextPaint.setFakeBoldText(true);
            mLineImageView2.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.black80));
        } else if (getItemPosition(item) == getData().size() - 1) {
            // Rows after the first set fake bold back off, because the reused paint may still be
            // bold from a recycled top row.
            mTextPaint.setFakeBoldText(false);
            mLineImageView1.setVisibility(View.VISIBLE);
            mLineImageView2.setVisibility(View.INVISIBLE);
            // The last row keeps only its solid upper line, which closes the chain.
            mLineImageView1.setBackgroundResource(R.drawable.shape_line_00a870);
            holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.black60));
        } else {
            mTextPaint.setFakeBoldText(false);
            mLineImageView1.setVisibility(View.VISIBLE);
            mLineImageView2.setVisibility(View.VISIBLE);
            mLineImageView1.setBackgroundResource(R.drawable.shape_line_00a870);
            holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.black60));
        }

        if (item.getCs() == 13) {
            mPointImageView.setImageResource(R.mipmap.ic_point1);
        } else {
            mPointImageView.setImageResource(R.mipmap.ic_point2);
        }

        // The progress text is the fixed "completed" label for every step, while the state and
        // time come from the step itself.
        holder.setText(R.id.tv_state, item.getCsStr())
                .setText(R.id.tv_date, item.getBt())
                .setText(R.id.tv_progress, "已完成");

    }
}
