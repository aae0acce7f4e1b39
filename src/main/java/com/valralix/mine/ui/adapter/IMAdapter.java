/*
 * Renders chat items in one of seven registered layouts, chosen by item type. Type 1 is HTML text.
 * Types 2 and 3 are message bubbles. Types 4 and 5 are images. Types 6 and 7 are address cards.
 * Each left/right pair shares its binding code and differs only by layout. Image and map pictures
 * are loaded by Glide from the item's message string.
 */
package com.valralix.mine.ui.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.mine.R;
import com.valralix.mine.model.IMBean;

import java.util.List;

public class IMAdapter extends BaseMultiItemQuickAdapter<IMBean, BaseViewHolder> {

    public IMAdapter(List<IMBean> data) {
        super(data);

        // Each number here must match the item type an IMBean reports, because convert switches on
        // these same values.
        addItemType(1, R.layout.item_text);
        addItemType(2, R.layout.item_left_msg);
        addItemType(3, R.layout.item_right_msg);
        addItemType(4, R.layout.item_left_image);
        addItemType(5, R.layout.item_right_image);
        addItemType(6, R.layout.item_left_address);
        addItemType(7, R.layout.item_right_address);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, IMBean item) {
        // Despite its name, this holds the view type the holder was created for, not a list
        // position.
        int position = holder.getItemViewType();
        switch (position) {
            case 1:
                // For type 1 the message is parsed as HTML, so any markup in it is rendered rather
                // than shown literally.
                holder.setText(R.id.tv_text, Html.fromHtml(item.getMessage()));
                break;
            case 3:
            case 2:
                holder.setText(R.id.tv_msg, item.getMessage());
                break;
            case 5:
            case 4:
                // Image rows take the message as the Glide source, so for types 4 and 5 the
                // message holds the image location, not text.
                AppCompatImageView imageView = holder.getView(R.id.iv_img);
                Glide.with(getContext())
                        .load(item.getMessage())
                        .into(imageView);
                break;
            case 7:
            case 6:
                // Address rows show the area name and address as text, and load the map picture
                // from the message string.
                holder.setText(R.id.tv_ad_name, item.getAdName())
                        .setText(R.id.tv_address, item.getAddress());
                AppCompatImageView view = holder.getView(R.id.iv_map);
                Glide.with(getContext())
                        .load(item.getMessage())
                        .into(view);
                break;
        }
    }
}
