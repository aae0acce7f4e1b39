/*
 * Binds article entries into item_information rows with the title, the update time text and a
 * thumbnail that Glide loads.
 */
package com.valralix.home.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;
import com.valralix.home.model.ArticleBean;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<ArticleBean.ListDTO, BaseViewHolder> {
    public InformationAdapter(List<ArticleBean.ListDTO> informationList) {
        super(R.layout.item_information, informationList);
    }

    @Override
    public void convert(BaseViewHolder holder, ArticleBean.ListDTO item) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_date, item.getUpdatedAt());
        ImageView mImageView = holder.getView(R.id.image);
        // Glide ties the request to the adapter's context and shows default_img until the
        // thumbnail arrives. Loading into the recycled ImageView also replaces any request still
        // pending for the row's previous item.
        Glide.with(getContext())
                .load(item.getThumbUrl())
                .placeholder(R.mipmap.default_img)
                .into(mImageView);
    }
}
