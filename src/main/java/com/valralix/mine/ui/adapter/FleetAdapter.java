/*
 * Lists fleets by name. Each row shows a selected or unselected check image depending on whether
 * the fleet is marked default. The last row hides its divider.
 */
package com.valralix.mine.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.model.UserInfoBean;

import java.util.List;

public class FleetAdapter extends BaseQuickAdapter<UserInfoBean.FleetsDTO, BaseViewHolder> {

    /**
     * Set while binding to the position of the default row most recently bound. It stays 0 until
     * such a row binds.
     */
    public int defaultPosition;

    public FleetAdapter(List<UserInfoBean.FleetsDTO> data) {
        super(R.layout.item_fleet, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserInfoBean.FleetsDTO item) {
        // The last row's divider is set to gone, so the list ends without a separator.
        baseViewHolder.setGone(R.id.line,getData().size() - 1 == getItemPosition(item))
                .setText(R.id.tv_name,item.getFleetName());
        if(item.isDefaultOrNot()){
            // Only bound rows update this, so a default row that is never bound leaves the old
            // value.
            defaultPosition=getItemPosition(item);
            baseViewHolder.setImageResource(R.id.iv_switch,R.mipmap.cb_select);
        }else{
            baseViewHolder.setImageResource(R.id.iv_switch,R.mipmap.cb_un_select);
        }
    }
}
