/*
 * Binds label-and-icon menu entries to navigation_menu_item rows and tracks one selected row. A
 * click stores the new position and rebinds every row, and convert then sets the icon and label of
 * the row at selectedPosition to selected, so the selected look comes from the views' selected
 * state.
 */
package com.valralix.bsm.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.R;

import java.util.List;

public final class NavigationAdapter extends BaseQuickAdapter<NavigationAdapter.NavigationItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first entry shows as selected before any click; assigning it directly
     * does not refresh the rows.
     */
    public int selectedPosition = 0;

    public NavigationAdapter(List<NavigationItem> list) {
        super(R.layout.navigation_menu_item, list);
    }

    @Override
    public void setOnItemClick(@NonNull View view, int position) {
        super.setOnItemClick(view, position);
        // Tapping the selected row again skips the refresh. With 0 selected, tapping row 2 sets 2
        // and rebinds all rows, so rows 0 and 2 both change state.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NavigationItem item) {
        ImageView iconView = holder.getView(R.id.iv_navigation_icon);
        TextView labelView = holder.getView(R.id.tv_navigation_label);
        // With a null icon the ImageView is left as it was, so a reused row keeps its earlier
        // drawable.
        if (item.icon != null) {
            iconView.setImageDrawable(item.icon);
        }
        labelView.setText(item.label);
        boolean isSelected = selectedPosition == getItemPosition(item);

        iconView.setSelected(isSelected);
        labelView.setSelected(isSelected);
    }

    public static class NavigationItem {

        public final String label;
        public final Drawable icon;

        public NavigationItem(String label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
