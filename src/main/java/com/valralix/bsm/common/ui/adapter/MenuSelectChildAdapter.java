/*
 * Binds menu items as text cells whose selected state comes from each item. Clicks go to a
 * CouponCardListener given this adapter and the item.
 */
package com.valralix.bsm.common.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.R;

import java.util.List;

import app.ui.listeners.CouponCardListener;

import model.MenuGroup;

public class MenuSelectChildAdapter extends BaseQuickAdapter<MenuGroup.MenuItem, BaseViewHolder> {

    /**
     * Starts at 0 and changes only when a selected item is bound, so it keeps its old value if no
     * bound item is selected.
     */
    public int selectedIndex = 0;

    public MenuSelectChildAdapter(List<MenuGroup.MenuItem> data) {
        super(R.layout.item_menu_select_child, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MenuGroup.MenuItem item) {
        TextView view = holder.getView(R.id.tv_menu);

        boolean selected = item.selected;
        view.setSelected(selected);
        view.setText(item.text);

        if (selected) {
            // If several bound items are selected, the last one bound wins.
            selectedIndex = getItemPosition(item);
        }

        view.setOnClickListener(new CouponCardListener(this, item));
    }
}
