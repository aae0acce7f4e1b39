/*
 * Shows menu groups as rows, each with a title over a three-column vertical grid of that group's
 * items.
 */
package com.valralix.bsm.common.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.R;

import java.util.List;

import model.MenuGroup;

public class MenuSelectAdapter extends BaseQuickAdapter<MenuGroup, BaseViewHolder> {

    public MenuSelectAdapter(List<MenuGroup> data) {
        super(R.layout.item_menu_select, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MenuGroup item) {
        holder.setText(R.id.tv_title, item.title);

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // A fresh layout manager and child adapter on every bind mean a recycled row cannot keep
        // another group's items. Any selection state survives only in the MenuItem objects.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        MenuSelectChildAdapter adapter = new MenuSelectChildAdapter(item.items);
        recyclerView.setAdapter(adapter);
    }
}
