/*
 * Shows one balance transaction passed in under the "detail" extra: its business type as a
 * heading, a signed amount, and label/value rows rendered by KeyValueAdapter. All of this is built
 * in initView, while initData and onClick are empty and the keyboard methods only forward to
 * KeyboardUtils.
 */
package com.valralix.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.adapter.KeyValueAdapter;
import com.valralix.wallet.R;
import com.valralix.wallet.databinding.ActivityBalanceDetailBindingImpl;
import com.valralix.wallet.model.BalanceInfoBean;
import com.valralix.wallet.ui.viewmodel.BalanceDetailVM;

import app.util.CommonUtils;

import keyboard.KeyboardUtils;

import entity.KeyValueItem;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BindBaseActivity<ActivityBalanceDetailBindingImpl, BalanceDetailVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The key must match the "detail" extra that BalanceInfoActivity.onItemClick puts, and the
        // stored value must be a BalanceInfoBean.ListDTO or the cast throws ClassCastException.
        BalanceInfoBean.ListDTO detail = (BalanceInfoBean.ListDTO) getExtraOrThrow("detail");
        getIntParam("accountType");
        binding.tvType.setText(detail.getBusinessType());

        List<KeyValueItem> mDatas = new ArrayList<>();
        String paymentType = detail.getPayType();
        // payType picks both the type row and the sign. "recharge" gives 充值 (recharge) with a "+"
        // prefix, "change" gives 支出 (expense) with "-", and any other value gives 未知 (unknown)
        // with no sign. The comparison is case-sensitive.
        if (paymentType != null) {
            if (paymentType.equals("recharge")) {
                mDatas.add(new KeyValueItem("类型", "充值"));
                binding.tvMoney.setText("+" + CommonUtils.formatTwoDecimals(detail.getTransactionAmount()) + " 元");
            } else if (paymentType.equals("change")) {
                mDatas.add(new KeyValueItem("类型", "支出"));
                binding.tvMoney.setText("-" + CommonUtils.formatTwoDecimals(detail.getTransactionAmount()) + " 元");
            } else {
                mDatas.add(new KeyValueItem("类型", "未知"));
                binding.tvMoney.setText(CommonUtils.formatTwoDecimals(detail.getTransactionAmount()) + " 元");
            }
        } else {
            mDatas.add(new KeyValueItem("类型", "未知"));
            binding.tvMoney.setText(String.valueOf(detail.getTransactionAmount()));
        }

        mDatas.add(new KeyValueItem("时间", detail.getTransactionTime()));
        // This row copies the text just written to tvMoney, so it must stay after the payType
        // branches.
        mDatas.add(new KeyValueItem(detail.getBusinessType(), binding.tvMoney.getText().toString()));
        mDatas.add(new KeyValueItem("订单号", detail.getOrderNo()));
        mDatas.add(new KeyValueItem("备注", detail.getNote()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows appear in insertion order: type, time, amount, order number, note.
        binding.recyclerView.setAdapter(new KeyValueAdapter(R.layout.item_balance_detail, mDatas));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Class<BalanceDetailVM> getViewModelClass() {
        return BalanceDetailVM.class;
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }
}
