/*
 * Result observer that updates a StationBatteryFragment's views; the mode fixed at construction
 * picks how onData reads its argument. In mode 0 the argument is a PowerChangeStepBean whose code
 * sets the exchange layout, button and status image and whose steps fill the fragment's adapter,
 * tracked through the fragment's stepCount. Any other mode treats the argument as a message for
 * the fragment's evaluation dialog. The remaining callbacks defer to the interface defaults.
 */
package home.callbacks;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.home.R;
import com.valralix.home.databinding.FragmentStationBatteryBinding;
import com.valralix.home.model.PowerChangeStepBean;
import com.valralix.home.ui.fragment.StationBatteryFragment;

import app.user.api.ErrorInfo;

import app.dialog.EvaluateDialog;

import app.util.MiscUtils;

import action.HandlerHelper;

import java.util.Collections;
import java.util.List;

public final class StationBatteryObserver implements ResultObserver {

    public final StationBatteryFragment fragment;
    public final int mode; // 0: power change steps, otherwise: dialog message

    public StationBatteryObserver(StationBatteryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        switch (mode) {
            case 0: {
                PowerChangeStepBean bean = (PowerChangeStepBean) o;
                // A null bean resets the screen: the more-steps view and exchange layout are
                // hidden (8 is View.GONE), the ready image is shown and the tip is set from a
                // formatted string resource.
                if (bean != null) {
                    ((FragmentStationBatteryBinding) fragment.binding).tvStepTip.setText(bean.getMsg());
                    List<PowerChangeStepBean.StepsDTO> steps = bean.getSteps();
                    // Only codes 200 and 204 make the exchange layout visible (0 is View.VISIBLE),
                    // with the button enabled for 200 and disabled for 204; 201, 202, 203 and 205
                    // hide it, and any other code leaves the layout, button and image unchanged.
                    switch (bean.getCode()) {
                        case 200:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(0);
                            ((FragmentStationBatteryBinding) fragment.binding).btnExchange.setEnabled(true);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_ready);
                            break;
                        case 201:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(8);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_doing);
                            break;
                        case 202:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(8);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_error);
                            break;
                        case 203:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(8);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_ready);
                            break;
                        case 204:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(0);
                            ((FragmentStationBatteryBinding) fragment.binding).btnExchange.setEnabled(false);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_doing);
                            break;
                        case 205:
                            ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(8);
                            ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                                    .setImageResource(R.mipmap.ic_exchange_success);
                            // Drops all pending messages on the fragment's refresh handler, then
                            // schedules the viewModel's hasEvaluated check for this order 2000 ms
                            // later.
                            fragment.refreshHandler.removeCallbacksAndMessages(null);
                            HandlerHelper.postDelayed(fragment, () -> fragment.viewModel.hasEvaluated(bean.getOrderSn()), 2000L);
                            break;
                        default:
                            break;
                    }
                    if (steps != null && steps.size() > 0) {
                        // Nothing to refresh when the step count is unchanged
                        if (fragment.stepCount == steps.size()) {
                            // This return also skips setList below, so the adapter keeps its
                            // previous list.
                            return;
                        }
                        fragment.stepCount = steps.size();
                        // Reverses the bean's list in place before it goes to the adapter, so rows
                        // show in the opposite of the received order.
                        Collections.reverse(steps);
                        int size = steps.size();
                        // Estimates the list as 82 dp per step. If dpToPx gave 164 for 82 dp, 3
                        // steps make 492, and against a stepListHeight of 480 the footer is added
                        // and the more-steps view is shown when showMoreSteps is set. Below the
                        // height, both are removed.
                        if (MiscUtils.dpToPx(fragment.getContext(), 82.0F) * size >= fragment.stepListHeight) {
                            if (fragment.showMoreSteps) {
                                ((FragmentStationBatteryBinding) fragment.binding).viewMoreSteps.setVisibility(0);
                            }
                            fragment.stationBatteryAdapter.addFooterView(fragment.footerView);
                        } else {
                            ((FragmentStationBatteryBinding) fragment.binding).viewMoreSteps.setVisibility(8);
                            fragment.stationBatteryAdapter.removeAllFooterView();
                        }
                    }
                    // Also reached when steps is null or empty; the footer and stepCount then stay
                    // as they were.
                    fragment.stationBatteryAdapter.setList(steps);
                } else {
                    ((FragmentStationBatteryBinding) fragment.binding).viewMoreSteps.setVisibility(8);
                    ((FragmentStationBatteryBinding) fragment.binding).layoutExchange.setVisibility(8);
                    ((FragmentStationBatteryBinding) fragment.binding).ivExchangeStatus
                            .setImageResource(R.mipmap.ic_exchange_ready);
                    ((FragmentStationBatteryBinding) fragment.binding).tvStepTip
                            .setText(String.format(fragment.getString(R.string.station_battery_tip), "",
                                    "\u5df2\u8fdb\u7ad9\uff0c\u8bf7\u7b49\u5019"));
                }
                break;
            }
            default: {
                String message = (String) o;
                // The dialog is built once with the first message and reused, so later messages do
                // not change its text; show is skipped while it is already showing.
                if (fragment.dialog == null) {
                    fragment.dialog = new EvaluateDialog(fragment.getActivity(), message);
                }
                if (!fragment.dialog.isShowing()) {
                    fragment.dialog.show();
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(String s, Object o) {
        // The other callbacks defer to ResultObserver's defaults.
        ResultObserver.super.onSuccess(s, o);
    }

    @Override
    public void onFailure(String s) {
        ResultObserver.super.onFailure(s);
    }

    @Override
    public void dispatchResult(ErrorInfo error) {
        ResultObserver.super.dispatchResult(error);
    }

    @Override
    public void onError(String s, int i) {
        ResultObserver.super.onError(s, i);
    }

    @Override
    public void onChanged(Object o) {
        ResultObserver.super.onChanged(o);
    }
}
