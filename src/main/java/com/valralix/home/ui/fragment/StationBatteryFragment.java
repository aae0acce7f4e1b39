/*
 * Shows the steps of a battery swap at a station and keeps them current. onResume fetches the
 * steps at once and starts a Handler loop that fetches them again every 5 seconds; onPause stops
 * the loop and dismisses any open EvaluateDialog. Step results and evaluation results go to
 * StationBatteryObserver instances, and swap-start results go to ResultDispatcher2. tv_open hides
 * rlBottom, and the footer's tv_close shows it again; showMoreSteps tracks which of the two was
 * tapped last.
 */
package com.valralix.home.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import home.callbacks.StationBatteryObserver;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseFragment;
import com.valralix.home.R;
import com.valralix.home.databinding.FragmentStationBatteryBinding;
import com.valralix.home.ui.adapter.StationBatteryAdapter;
import com.valralix.home.ui.viewmodel.StationBatteryVM;

import app.dialog.EvaluateDialog;

import java.util.ArrayList;

import app.result.ResultDispatcher2;

import action.HandlerSupport;

public class StationBatteryFragment extends BindBaseFragment<BaseActivity, FragmentStationBatteryBinding, StationBatteryVM> {
    public StationBatteryAdapter stationBatteryAdapter;

    /**
     * tv_open sets this to false and tv_close sets it back to true.
     */
    public boolean showMoreSteps = true;

    public View footerView;

    /**
     * Read from rlBottom in initData; it is 0 if rlBottom has not yet been measured by then.
     */
    public int stepListHeight;

    public int stepCount;

    public static final int initialPosition = 0;

    /**
     * Message 666 schedules itself again 5000 ms later before fetching, so the fetch repeats every
     * 5 seconds until onPause removes all messages. Returning false leaves the message unconsumed
     * by this callback.
     */
    public final Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 666) {
                refreshHandler.sendEmptyMessageDelayed(666, 5 * 1000);
                viewModel.getPowerChangeStep(null);
            }
            return false;
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_station_battery;
    }

    @Override
    public void initData() {
        stepListHeight = binding.rlBottom.getMeasuredHeight();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationBatteryAdapter = new StationBatteryAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(stationBatteryAdapter);
        // Keeps any footer hidden while the empty view is shown.
        stationBatteryAdapter.setFooterWithEmptyEnable(false);
        stationBatteryAdapter.setEmptyView(R.layout.rv_no_data_view2);

        footerView = View.inflate(getContext(), R.layout.rv_foot_close_list, null);
        footerView.findViewById(R.id.tv_close).setOnClickListener(this);

        setClickListenersByIds(R.id.rl_bottom, R.id.tv_open, R.id.tv_confirm);
    }

    /**
     * tv_close sits in footerView, whose listener is set in initView. Closing scrolls back to
     * the top before showing rlBottom again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open) {
            showMoreSteps = false;
            binding.rlBottom.setVisibility(View.GONE);
        } else if (id == R.id.tv_close) {
            showMoreSteps = true;
            binding.recyclerView.scrollToPosition(0);
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_confirm) {
            viewModel.startBatterySwap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with both rlExchange and rlBottom hidden, then fetches the steps
        // once.
        binding.rlExchange.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        viewModel.getPowerChangeStep(null);
        // The second fetch comes 5 seconds after the immediate one, and the Handler callback keeps
        // the cycle going from there.
        refreshHandler.sendEmptyMessageDelayed(666, 5 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null clears every pending message on refreshHandler, which ends the loop. The
        // MAIN_HANDLER call removes only entries posted with this fragment as their token.
        refreshHandler.removeCallbacksAndMessages(null);
        HandlerSupport.MAIN_HANDLER.removeCallbacksAndMessages(this);
        // The dialog is dismissed if it is showing and dropped either way, so the field is null
        // after every pause.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void observeData() {
        // One observer class serves two results: 0 is passed for the step result and 1 for the
        // evaluation result.
        viewModel.powerChangeStepResult.observe(this, new StationBatteryObserver(this, 0));
        viewModel.swapResult.observe(this, new ResultDispatcher2(this));
        viewModel.hasEvaluatedResult.observe(this, new StationBatteryObserver(this, 1));
    }

    @Override
    public Class<StationBatteryVM> getViewModelClass() {
        return StationBatteryVM.class;
    }

    public EvaluateDialog dialog;
}
