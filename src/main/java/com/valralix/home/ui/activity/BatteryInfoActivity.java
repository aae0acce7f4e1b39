/*
 * Shows a list of battery records for one station, starting empty with a custom empty view.
 * initData reads stationNo and an optional startTime from the launch extras and asks the view
 * model for data, which arrives through the batteryInfo observer.
 */
package com.valralix.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityBatteryInfoBinding;
import com.valralix.home.ui.adapter.BatteryInfoAdapter;
import com.valralix.home.ui.viewmodel.BatteryInfoVM;

import app.result.ResultDispatcher2;

import java.util.ArrayList;

/**
 * 电池信息
 */

public class BatteryInfoActivity extends BindBaseActivity<ActivityBatteryInfoBinding, BatteryInfoVM> {

    public BatteryInfoAdapter batteryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_info;
    }

    @Override
    public Class<BatteryInfoVM> getViewModelClass() {
        return BatteryInfoVM.class;
    }

    @Override
    public void initObserver() {
        ((BatteryInfoVM) viewModel).batteryInfo.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        ((ActivityBatteryInfoBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        batteryAdapter = new BatteryInfoAdapter(new ArrayList<>());
        ((ActivityBatteryInfoBinding) binding).recyclerView.setAdapter(batteryAdapter);
        // A separate empty view is inflated so its text can be replaced with this screen's
        // message.
        View view = View.inflate(this, R.layout.rv_no_data_view, null);
        ((TextView) view.findViewById(R.id.tv_data)).setText("— 暂无电池信息 —");
        batteryAdapter.setEmptyView(view);
    }

    @Override
    public void initData() {
        String stationNo = getStringParam("stationNo");
        Bundle bundle = getExtras();
        // Stays 0 when there are no extras or no startTime key.
        long startTime = 0;
        if (bundle != null) {
            startTime = bundle.getLong("startTime", startTime);
        }
        try {
        // NoSuchMethodException is checked, so it is rethrown as an unchecked exception and
        // initData needs no throws clause.
        viewModel.a(stationNo, startTime);
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
