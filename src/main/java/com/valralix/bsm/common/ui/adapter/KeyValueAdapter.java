/*
 * Binds key/value rows: kind goes into the key view, target into the value view, and value is the
 * value view's end drawable. When panel is set, the adapter also estimates each row's height. It
 * keeps per-position heights here and a running total in the dialog. When the last item of the
 * handler's list is bound, it resizes the dialog to a fixed 237dp plus that total.
 */
package com.valralix.bsm.common.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.R;

import app.dialog.AppointmentInfoDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.ScreenUtils;

import location.ClickActionHandler;

import app.util.MiscUtils;

import entity.KeyValueItem;

public class KeyValueAdapter extends BaseQuickAdapter<KeyValueItem, BaseViewHolder> {

    /**
     * Has no methods; convert casts panel to ClickActionHandler, so a panel must be one, with a
     * dialog in target and the full item list in value.
     */
    public interface Host {

    }

    public KeyValueAdapter.Host panel;

    /**
     * Heights keyed by adapter position, so rebinding a row swaps its old height out of the total
     * instead of adding it twice.
     */
    private final Map<Integer, Float> rowHeights = new HashMap<>();

    public KeyValueAdapter(int layoutId, List<KeyValueItem> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, KeyValueItem item) {
        String key = item.kind;
        // Null or empty kind clears the text, so a recycled row never keeps the previous row's
        // key.
        if (!TextUtils.isEmpty(key)) {
            holder.setText(R.id.tv_key, key);
        } else {
            holder.setText(R.id.tv_key, "");
        }

        AppCompatTextView valueView = holder.getView(R.id.tv_value);
        String value = item.target;
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        } else {
            valueView.setText("");
        }

        // item.value is a drawable resource id placed at the end side; 0 leaves no drawable.
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.value, 0);
        if (panel != null) {
            ClickActionHandler handler = (ClickActionHandler) panel;
            AppointmentInfoDialogs.AppointmentInfoDialog dialog = (AppointmentInfoDialogs.AppointmentInfoDialog) handler.target;
            List<?> items = (List<?>) handler.value;
            AppCompatTextView textView = holder.getView(com.valralix.home.R.id.tv_value);
            int textSize = MiscUtils.dpToPx(dialog.getActivity(), 16.0F);
            // Text width available to the value: screen width less 174dp for the rest of the row.
            int lineWidth = ScreenUtils.getScreenWidth() - MiscUtils.dpToPx(dialog.getActivity(), 174.0F);
            // Estimate the number of lines the value text wraps to
            int lineCount = (int) (textView.getPaint().measureText(textView.getText().toString()) / lineWidth + 1.0F);
            textView.getPaint().setTextSize(textSize);
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            // Example: text 500px wide on a 300px line gives 500/300 + 1 = 2.67, truncated to 2
            // lines; with 40px font height and 10px padding top and bottom, the row is 100px.
            float itemHeight = (fontMetrics.bottom - fontMetrics.top) * lineCount + textView.getPaddingBottom() + textView.getPaddingTop();
            // Every bound row adds its height to the dialog's running total, replacing its earlier height.
            Float previousHeight = rowHeights.put(holder.getAdapterPosition(), itemHeight);
            // Example: total 300, this row earlier 60 and now 100, gives 300 + 100 - 60 = 340.
            dialog.contentHeight = (int) (dialog.contentHeight + itemHeight - (previousHeight == null ? 0F : previousHeight));
            // indexOf uses equals, so the resize fires only when the item equal to the last list
            // entry is bound.
            if (items.indexOf(item) == items.size() - 1) {
                int contentHeight = dialog.contentHeight;
                dialog.setHeight(MiscUtils.dpToPx(dialog.getActivity(), 237.0F) + contentHeight);
            }
        }
    }

}
