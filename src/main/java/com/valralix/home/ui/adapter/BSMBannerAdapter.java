/*
 * Banner adapter whose items are Integers handed to Glide's load. Each page is an ImageView
 * created in code that fills its parent and centre-crops the image. The view holder does nothing
 * but keep that ImageView for onBindView.
 */
package com.valralix.home.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valralix.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.monitor.AppContextHolder;

public class BSMBannerAdapter extends BannerAdapter<Integer, BSMBannerAdapter.BannerViewHolder> {

    public BSMBannerAdapter(List<Integer> items) {
        super(items);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height, so each image covers the whole banner
        // page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer id, int position, int size) {
        // Glide is bound to the application context rather than the view's, so loads are not tied
        // to an activity's lifecycle. default_banner is passed to placeholder.
        Glide.with(AppContextHolder.getContext())
                .load(id)
                .placeholder(R.mipmap.default_banner)
                .into(holder.imageView);
    }

    /**
     * The holder takes an ImageView rather than a general View, so onBindView can load into it
     * without a lookup or cast.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
