/*
 * Binds balance transaction rows into item_balance_info views. Each row's pay type picks a label,
 * a colour and a sign for the amount. The date, one balance and the business type are then filled
 * in. The balanceMode given at construction decides which balance every row shows.
 */
package com.valralix.wallet.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.wallet.R;
import com.valralix.wallet.model.BalanceInfoBean;

import java.util.List;

import app.util.CommonUtils;

public class BalanceInfoAdapter extends BaseQuickAdapter<BalanceInfoBean.ListDTO, BaseViewHolder> {
    // 为 0 时显示汇总余额，否则显示账户余额
    public final int balanceMode;

    public BalanceInfoAdapter(List<BalanceInfoBean.ListDTO> data, int balanceMode) {
        super(R.layout.item_balance_info, data);
        this.balanceMode = balanceMode;
    }

    /**
     * Every view is written on each call, including the unknown and empty cases. View holders are
     * reused across rows, so a view left unset would keep the previous row's text or colour.
     */
    @Override
    public void convert(BaseViewHolder helper, BalanceInfoBean.ListDTO item) {
        String payType = item.getPayType();
        // Switching on a null String throws NullPointerException, so null is handled separately
        // below with the same grey "unknown" look as the default case.
        if (payType != null) {
            switch (payType) {
                // Recharges are green and get a "+" prefix. For example, an amount of 5 is shown
                // as "+" followed by the two-decimal text.
                case "recharge":
                    helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_00A870));
                    helper.setTextColor(R.id.tv_use_money, getContext().getColor(R.color.color_00A870));
                    helper.setText(R.id.tv_state, "充值");
                    helper.setText(R.id.tv_use_money, "+" + CommonUtils.formatTwoDecimals(item.getTransactionAmount()));
                    break;
                // "change" is treated as an expense: orange with a "-" prefix.
                case "change":
                    helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_ED7B2F));
                    helper.setTextColor(R.id.tv_use_money, getContext().getColor(R.color.color_ED7B2F));
                    helper.setText(R.id.tv_state, "支出");
                    helper.setText(R.id.tv_use_money, "-" + CommonUtils.formatTwoDecimals(item.getTransactionAmount()));
                    break;
                // Any other pay type is grey and shows the amount with no sign.
                default:
                    helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.black40));
                    helper.setTextColor(R.id.tv_use_money, getContext().getColor(R.color.black40));
                    helper.setText(R.id.tv_state, "未知");
                    helper.setText(R.id.tv_use_money, CommonUtils.formatTwoDecimals(item.getTransactionAmount()));
                    break;
            }
        } else {
            helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.black40));
            helper.setTextColor(R.id.tv_use_money, getContext().getColor(R.color.black40));
            helper.setText(R.id.tv_state, "未知");
            helper.setText(R.id.tv_use_money, CommonUtils.formatTwoDecimals(item.getTransactionAmount()));
        }

        // The transaction time is shown exactly as the item holds it, without formatting.
        helper.setText(R.id.tv_date, item.getTransactionTime());

        if (balanceMode == 0) {
            // The balance is formatted to two decimals, then the " 元" suffix is appended.
            helper.setText(R.id.tv_total_money, CommonUtils.formatTwoDecimals(item.getSumAccountBalance()) + " 元");
        } else {
            helper.setText(R.id.tv_total_money, CommonUtils.formatTwoDecimals(item.getAccountBalance()) + " 元");
        }

        String businessType = item.getBusinessType();
        // A null businessType clears this view's text.
        if (businessType != null) {
            helper.setText(R.id.tv_account, businessType);
        } else {
            helper.setText(R.id.tv_account, "");
        }
    }
}
