/*
 * Callback that updates a StationBatteryActivity from request results by writing directly to its
 * binding, adapter, handler and flags. The type fixed at construction decides how the data is
 * read. Type 0 treats it as a PowerChangeStepBean, which drives the status icon, the confirm
 * panel, delayed follow-up actions and the step list. Any other type treats it as a config string
 * for the evaluation dialog. For code 205 it cancels pending timeouts and, two seconds later,
 * either ends the flow or restarts polling, based on the finish and door fields.
 */
package app.station;

import android.view.View;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.home.R;
import com.valralix.home.model.PowerChangeStepBean;
import com.valralix.home.ui.activity.StationBatteryActivity;

import app.dialog.EvaluateDialog;
import app.util.MiscUtils;

import java.util.Collections;
import java.util.List;

/**
 * 换电页的请求回调，type 为 0 时刷新换电状态与步骤，其他为评价弹窗
 */
public final class StationBatteryObserver implements ResultObserver {
    /**
     * Selects the onData branch for every result this instance receives.
     */
    public final int type;
    public final StationBatteryActivity activity;

    public StationBatteryObserver(StationBatteryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        switch (type) {
            case 0: {
                PowerChangeStepBean bean = (PowerChangeStepBean) data;
                if (bean != null) {
                    activity.binding.tvStateTip.setText(bean.getMsg());
                    List<PowerChangeStepBean.StepsDTO> stepDTOList = bean.getSteps();
                    // Codes outside 200–205 change only the tip text set above, so the panel and
                    // icon keep their previous state.
                    switch (bean.getCode()) {
                        case 200:
                            // 可交换
                            activity.binding.rlExchange.setVisibility(View.VISIBLE);
                            activity.binding.tvConfirm.setEnabled(true);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_ready);
                            break;
                        case 201:
                            activity.binding.rlExchange.setVisibility(View.GONE);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_doing);
                            break;
                        case 202:
                            // 换电警告
                            activity.binding.rlExchange.setVisibility(View.GONE);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_error);
                            break;
                        case 203:
                            activity.binding.rlExchange.setVisibility(View.GONE);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_ready);
                            break;
                        case 204:
                            // 换电中，禁用确认按钮
                            activity.binding.rlExchange.setVisibility(View.VISIBLE);
                            activity.binding.tvConfirm.setEnabled(false);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_doing);
                            break;
                        case 205:
                            // 换电完成
                            activity.binding.rlExchange.setVisibility(View.GONE);
                            activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_success);
                            // Pending timeout callbacks are cleared first, so none of them runs
                            // during the two-second wait.
                            activity.timeoutHandler.removeCallbacksAndMessages(null);
                            // Runs 2000 ms later with the bean captured now, even if newer results
                            // arrive in the meantime.
                            activity.postDelayed(() -> {
                                if (bean.getFinish()) {
                                    if (bean.getIsFirst()) {
                                        activity.showFirstChargeDialog();
                                    } else {
                                        activity.finish();
                                    }
                                } else {
                                    // Door status 3 with no shake in progress plays the shake
                                    // video and restarts polling with fresh timeouts. Status 0
                                    // while shaking restarts polling and closes the door. Every
                                    // other combination does nothing.
                                    if (bean.getDoorStatus() == 3 && !activity.isOpenShake) {
                                        activity.doorShakeVideo();
                                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                                        activity.pollPowerExchangeResult();
                                    }
                                    if (bean.getDoorStatus() == 0 && activity.isOpenShake) {
                                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                                        activity.pollPowerExchangeResult();
                                        activity.closeDoor();
                                    }
                                }
                            }, 2000L);
                            break;
                        default:
                            break;
                    }
                    // 更新步骤列表
                    if (stepDTOList != null && stepDTOList.size() > 0) {
                        // If the step count equals the stored pageSize, the method returns here,
                        // so the adapter keeps its current data and the list is not reversed
                        // again.
                        if (activity.pageSize != stepDTOList.size()) {
                            activity.pageSize = stepDTOList.size();
                            // 数据反转
                            Collections.reverse(stepDTOList);
                            int stepSize = stepDTOList.size();
                            // Estimated list height is the step count times dpToPx(activity, 82).
                            // For example, if that call returns 164, four steps give 656, which is
                            // compared with listHeight to decide whether the footer and bottom bar
                            // are used.
                            int pageHeight = stepSize * MiscUtils.dpToPx(activity, 82.0F);
                            if (pageHeight >= activity.listHeight) {
                                // The bottom bar is shown only when isClosed is set, but the
                                // footer is added either way.
                                if (activity.isClosed) {
                                    activity.binding.rlBottom.setVisibility(View.VISIBLE);
                                }
                                activity.batteryAdapter.addFooterView(activity.footerView);
                            } else {
                                activity.binding.rlBottom.setVisibility(View.GONE);
                                activity.batteryAdapter.removeAllFooterView();
                            }
                        } else {
                            return;
                        }
                    }
                    // Also reached with a null or empty step list. That list is passed to the
                    // adapter as is, and pageSize keeps its old value.
                    activity.batteryAdapter.setNewInstance(stepDTOList);
                } else {
                    // 默认UI，重置等待换电UI
                    activity.binding.rlBottom.setVisibility(View.GONE);
                    activity.binding.rlExchange.setVisibility(View.GONE);
                    activity.binding.ivState.setImageResource(R.mipmap.ic_exchange_doing);
                    activity.binding.tvStateTip.setText("请您耐心等待...");
                }
                return;
            }
            default: {
                String configValue = (String) data;
                // The dialog is created once and reused, so config strings that arrive after the
                // first are ignored.
                if (activity.evaluateDialog == null) {
                    activity.evaluateDialog = new EvaluateDialog(activity.getActivity(), configValue);
                }
                // Skips show() when the dialog is already visible, so repeated results do not show
                // it a second time.
                if (!activity.evaluateDialog.isShowing()) {
                    activity.evaluateDialog.show();
                }
                return;
            }
        }
    }
}
