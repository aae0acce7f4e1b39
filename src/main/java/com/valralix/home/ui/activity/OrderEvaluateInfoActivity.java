/*
 * Shows the evaluation details of one order: initData passes the "orderId" extra to the view
 * model's method a, and evaluateDetailResult is handed to a ResultDispatcher2 bound to this
 * activity.
 */
package com.valralix.home.ui.activity;

import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityOrderEvaluateInfoBinding;
import com.valralix.home.ui.viewmodel.OrderEvaluateInfoVM;

import app.result.ResultDispatcher2;

public class OrderEvaluateInfoActivity
        extends BindBaseActivity<ActivityOrderEvaluateInfoBinding, OrderEvaluateInfoVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate_info;
    }

    @Override
    public void initData() {
        try {
        // The checked NoSuchMethodException is rethrown unchecked, so a failed lookup stops the
        // screen at once instead of leaving it empty.
        viewModel.a(getStringExtra("orderId"));
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public Class<OrderEvaluateInfoVM> getViewModelClass() {
        return OrderEvaluateInfoVM.class;
    }

    @Override
    public void initObserver() {
        // Observation is tied to this activity's lifecycle, so results stop arriving after it is
        // destroyed.
        viewModel.evaluateDetailResult.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public void onClick(View v) {

    }
}
