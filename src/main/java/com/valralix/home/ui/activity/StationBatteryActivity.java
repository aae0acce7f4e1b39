/*
 * Battery-swap progress screen. initData starts a five-second loop on timeoutHandler, and each
 * tick asks the view model for the swap steps of the "bookOrderNo" order. Results reach the screen
 * through three LiveData observers. Those observers can call back into doorShakeVideo, closeDoor
 * and showFirstChargeDialog, which share isOpenShake and the tip text. Clicks open or close the
 * bottom cover over the list, go back, or start the swap. onDestroy must clear the handler, or the
 * loop outlives the screen.
 */
package com.valralix.home.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import dialogs.ConfirmDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityStationBatteryBinding;
import com.valralix.home.ui.adapter.StationBatteryAdapter;
import com.valralix.home.ui.viewmodel.StationBatteryVM;

import keyboard.KeyboardUtils;

import app.station.StationBatteryObserver;

import app.dialog.EvaluateDialog;

import java.util.ArrayList;

import app.result.ResultDispatcher2;

public class StationBatteryActivity extends BindBaseActivity<ActivityStationBatteryBinding, StationBatteryVM> {
    public static final int defaultState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_battery;
    }

    @Override
    public void initData() {
        ((ActivityStationBatteryBinding) binding).rlBottom.post(() -> {
            // post defers these reads until after the first layout; read directly in initData,
            // both heights would still be 0.
            coverHeight = ((ActivityStationBatteryBinding) binding).rlBottom.getHeight();
            listHeight = ((ActivityStationBatteryBinding) binding).recyclerView.getHeight();
        });
        // Polling starts here and keeps running until onDestroy removes the pending message.
        pollPowerExchangeResult();
    }

    @Override
    public void initView() {
        ((ActivityStationBatteryBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        batteryAdapter = new StationBatteryAdapter(new ArrayList<>());
        ((ActivityStationBatteryBinding) binding).recyclerView.setAdapter(batteryAdapter);
        batteryAdapter.setFooterWithEmptyEnable(false);
        batteryAdapter.setEmptyView(R.layout.rv_no_data_view2);
        // The footer is inflated with no parent; its close button is wired to this activity's
        // onClick below.
        footerView = View.inflate(this, R.layout.rv_foot_close_list, null);
        View close = footerView.findViewById(R.id.tv_close);
        close.setOnClickListener(this);

        setOnClickListeners(R.id.rl_bottom, R.id.tv_open, R.id.iv_back, R.id.tv_confirm);
    }

    public int coverHeight;
    public int listHeight;
    public StationBatteryAdapter batteryAdapter;
    public View footerView;
    public EvaluateDialog evaluateDialog;
    public boolean isClosed = true;
    /** How many swap steps are shown; the list is redrawn only when the count changes. */
    public int pageSize;
    /** True while the battery door stands open for the driver. */
    public boolean isOpenShake;

    /** Queries the swap steps now and every five seconds after. */
    public void pollPowerExchangeResult() {
        // 666 is only a tag matched by timeoutHandler. The first query runs as soon as the message
        // is handled, and later ones follow at five-second intervals.
        timeoutHandler.sendEmptyMessage(666);
    }

    /** The door is open: the driver is asked to take the battery out and push the door to. */
    public void doorShakeVideo() {
        isOpenShake = true;
        ((ActivityStationBatteryBinding) binding).tvStateTip.setText("仓门已打开，请取出电池后关闭仓门");
    }

    /** The door has been closed again. */
    public void closeDoor() {
        isOpenShake = false;
        ((ActivityStationBatteryBinding) binding).tvStateTip.setText("仓门已关闭");
    }

    /**
     * The first swap of this account is done: told once, then asks whether the order is rated; an
     * unrated one gets the evaluate dialog (hasEvaluatedResult, type 1).
     */
    public void showFirstChargeDialog() {
        // Precondition: powerChangeStepResult must already hold a value with data. If not,
        // getValue or getData returns null and this line throws before any dialog is shown.
        String orderSn = viewModel.powerChangeStepResult.getValue().getData().getOrderSn();
        // orderSn is captured now, so the dialog's callback asks about this order even if a later
        // poll replaces the LiveData value.
        new ConfirmDialog(this, false, false, "知道了", "换电完成", "首次换电已完成", false, () -> viewModel.hasEvaluated(orderSn)).display();
    }

    @Override
    public Class<StationBatteryVM> getViewModelClass() {
        return StationBatteryVM.class;
    }

    @Override
    public void initObserver() {
        // One observer class serves two results. defaultState (0) marks the step result and 1
        // marks the evaluation result.
        viewModel.powerChangeStepResult.observe(this, new StationBatteryObserver(this, defaultState));

        viewModel.swapResult.observe(this, new ResultDispatcher2(this));

        viewModel.hasEvaluatedResult.observe(this, new StationBatteryObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_open) {
            // isClosed is false while the cover is hidden and the full list is open. It is true
            // again once the footer's close button brings the cover back.
            isClosed = false;
            ((ActivityStationBatteryBinding) binding).rlBottom.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_close) {
            isClosed = true;
            ((ActivityStationBatteryBinding) binding).recyclerView.scrollToPosition(0);
            ((ActivityStationBatteryBinding) binding).rlBottom.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            viewModel.startBatterySwap();
        }
    }

    /**
     * The Handler binds to the Looper of the thread that constructs the activity, so messages are
     * handled on that thread.
     */
    public final Handler timeoutHandler = new Handler(new Handler.Callback() {//5秒轮询一次
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 666) {
                Handler handler = timeoutHandler;
                // The next tick is queued before the query runs, so the 5 × 1000 = 5000 ms cadence
                // does not wait for the query to return.
                handler.sendEmptyMessageDelayed(666, 5 * 1000);
                // The order number is read from the intent again on every tick.
                viewModel.getPowerChangeStep(getStringExtra("bookOrderNo"));
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void showKeyboard(@NonNull View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(@NonNull View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(@NonNull View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除所有延迟消息
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }
}
