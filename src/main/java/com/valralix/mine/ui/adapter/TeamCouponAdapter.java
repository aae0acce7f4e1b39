/*
 * Binds team discount cards. Each row shows the face value to two decimals and the bind date as
 * yyyy-MM-dd. The card number is either grouped by four or passed through a masking helper first,
 * depending on the item's show flag. The remaining amount is split into integer and decimal views.
 * The background depends on whether any balance is left. The eye icon gets a CouponCardListener
 * holding this adapter and the item, which lets a tap flip the shown state.
 */
package com.valralix.mine.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.mine.R;
import com.valralix.mine.model.DiscountCardBean;

import java.util.List;

import app.ui.listeners.CouponCardListener;
import pair.DecimalParts;
import dateformat.DateFormatCache;
import app.util.CommonUtils;

public class TeamCouponAdapter extends BaseQuickAdapter<DiscountCardBean.ListDTO, BaseViewHolder> {

    public TeamCouponAdapter(List<DiscountCardBean.ListDTO> data) {
        super(R.layout.item_team_coupon, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DiscountCardBean.ListDTO item) {
        holder.setText(R.id.tv_faceValue, new StringBuilder().append("面值：").append(CommonUtils.formatTwoDecimals(item.getCardAmount())).append("元").toString());
        holder.setText(R.id.tv_date, new StringBuilder().append("绑定日期：").append(DateFormatCache.format(item.getBindAt(), "yyyy-MM-dd")).toString());

        String cardCode = item.getCardNo();
        // The item's show flag picks both the eye icon and whether the raw card number is
        // displayed.
        if (item.isShowCrad()) {
            holder.setImageResource(R.id.iv_look, R.mipmap.look_enable);
            holder.setText(R.id.tv_card, new StringBuilder().append("卡号：").append(CommonUtils.groupWithSpaces(cardCode, 4)).toString());
        } else {
            holder.setImageResource(R.id.iv_look, R.mipmap.look_un_enable);
            // The range from 0 to four before the end goes to the helper with "*". For a
            // 16-character number that is 0 to 12, leaving the last four characters outside the
            // range; the result is then grouped by four like the plain number.
            String unEnable = CommonUtils.replaceRangeWithPadding(cardCode, 0, cardCode.length() - 4, "*");
            holder.setText(R.id.tv_card, new StringBuilder().append("卡号：").append(CommonUtils.groupWithSpaces(unEnable, 4)).toString());
        }


        DecimalParts parts = CommonUtils.splitDecimal(item.getRemainAmount());
        // The integer part is followed by a "." in its own view, and the decimal part goes in a
        // separate view so the two can be styled apart.
        holder.setText(R.id.tv_money_int, (String) parts.integer + ".");
        holder.setText(R.id.tv_money_decimal, (String) parts.decimal);


        item.getStatus();
        // Only a strictly positive remaining amount gets the active background; zero or negative
        // gets the inactive one.
        if (item.getRemainAmount() > 0) {
            holder.setBackgroundResource(R.id.rl_item, R.mipmap.bg_coupon_effect);
        } else {
            holder.setBackgroundResource(R.id.rl_item, R.mipmap.bg_coupon_un_effect);
        }


        holder.getView(R.id.iv_look).setOnClickListener(new CouponCardListener(this, item));

    }
}
