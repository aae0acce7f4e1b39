package com.valralix.home.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;

import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActiveAdapter(List<String> data) {
        super(R.layout.item_active, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String data) {
        ImageView image = helper.getView(R.id.image);
        // The item string is not used. Every row loads default_img, and the same image is the placeholder.
        Glide.with(getContext()).load(R.mipmap.default_img).placeholder(R.mipmap.default_img).into(image);
    }
}
