/*
 * Shows one order's detail for the orderId read from the launch extras. It reloads on every resume
 * and on pull-to-refresh, and the orderDetailResult observer handles the results. The evaluate
 * button opens either the evaluation form or the evaluation info screen, depending on the button's
 * current text. Tapping the order number copies it to the clipboard.
 */
package com.valralix.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityOrderDetailBinding;
import com.valralix.home.ui.viewmodel.OrderDetailVM;

import app.result.ResultDispatcher2;

import app.util.ClipboardHolder;
import app.util.ToastDispatcher;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BindBaseActivity<ActivityOrderDetailBinding, OrderDetailVM> implements OnRefreshListener {
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public Class<OrderDetailVM> getViewModelClass() {
        return OrderDetailVM.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initObserver() {
        ((OrderDetailVM) viewModel).orderDetailResult.observe(this, new ResultDispatcher2(this));
    }


    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // Both onResume and onRefresh send orderId, so it needs to be set here before they run.
        orderId = getStringParam("orderId");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setClickListeners(R.id.tv_to_evaluate, R.id.tv_order);
        ((ActivityOrderDetailBinding) binding).refreshLayout.setOnRefreshListener(this); //下拉刷新

    }

    /**
     * 触发下拉刷新
     *
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed right after the request is issued, not when the result
        // arrives.
        viewModel.a(orderId);
        ((ActivityOrderDetailBinding) binding).refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_to_evaluate) {
            CharSequence button = ((ActivityOrderDetailBinding) binding).evaluateButton.getText();
            // The label decides the target: "去评价" opens OrderEvaluateActivity, "已评价" opens
            // OrderEvaluateInfoActivity, and any other text does nothing.
            if (button.equals("去评价")) {
                Intent intent = new Intent(this, OrderEvaluateActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (button.equals("已评价")) {
                Intent intent = new Intent(this, OrderEvaluateInfoActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_order) {
            // Creates the shared ClipboardHolder on first use and reuses it afterward.
            if (ClipboardHolder.instance == null) {
                ClipboardHolder.instance = new ClipboardHolder();
            }
            ClipboardHolder holder = ClipboardHolder.instance;
            CharSequence text = ((ActivityOrderDetailBinding) binding).orderNoText.getText();
            // The order number is copied as plain text under the label "text".
            ClipData data = ClipData.newPlainText("text", text);
            holder.clipboard.setPrimaryClip(data);
            ToastDispatcher.postToast("复制成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the screen when the user returns from the evaluation
        // screens it opens.
        viewModel.a(orderId);
    }
}
