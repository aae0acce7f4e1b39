/*
 * Callback for PowerStationDetailActivity requests that dispatches on the type fixed at
 * construction. Type 0 opens an AppointmentTimeDialog from the returned periods, or shows a toast
 * when there are none. Type 1 reacts to a CommonBean code: it shows an unbind prompt, refreshes
 * the station detail, or toasts the server message. Any other type reports that the cancellation
 * succeeded, sets RESULT_OK and closes the activity.
 */
package app.station;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.CommonBean;
import com.valralix.home.model.AppointmentTimeBean;
import com.valralix.home.ui.activity.PowerStationDetailActivity;

import app.dialog.AppointmentTimeDialog;
import dialogs.ConfirmDialog;
import core.AppHolder;
import location.ClickActionHandler;
import app.monitor.AppContextHolder;
import app.util.ToastDispatcher;

import java.util.List;

/**
 * 电站详情页的请求回调，type 区分：0 预约时段，1 绑定校验，其他为取消预约
 */
public final class StationDetailObserver implements ResultObserver {
    public final int type;
    public final PowerStationDetailActivity activity;

    public StationDetailObserver(PowerStationDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        switch (type) {
            case 0: {
                AppointmentTimeBean bean = (AppointmentTimeBean) data;
                List<AppointmentTimeBean.PeriodsDTO> list = bean.getPeriods();
                // The dialog opens only when at least one period exists; a null or empty list
                // produces just the toast.
                if (list != null && list.size() > 0) {
                    // The station name is read from the on-screen text view. The activity is
                    // passed again as the final argument, along with the selected battery number
                    // and the bean's booking limit and switch.
                    new AppointmentTimeDialog(
                            activity,
                            list,
                            bean.getDriverName(),
                            activity.binding.tvStation.getText().toString(),
                            activity.selectedBatteryNo,
                            bean.getBookAvailableUpperLimit(),
                            bean.getBookBatteryQuantitySwitch(),
                            activity)
                            .show();
                } else {
                    ToastDispatcher.postToast("暂无可预约时间");
                }
                return;
            }
            case 1: {
                CommonBean bean = (CommonBean) data;
                if (bean != null) {
                    int code = bean.getCode();
                    // Code 1005 opens the prompt saying the plate is already bound and must be
                    // unbound first. A ClickActionHandler built from the activity and the bean
                    // serves as the dialog listener.
                    if (code == 1005) {
                        AppContextHolder.getContext().getString(R.string.common_web_tip);
                        AppContextHolder.getContext().getString(R.string.confirm);
                        ClickActionHandler listener = new ClickActionHandler(activity, bean);
                        // The literal checked here is non-empty, so the second dialog, which
                        // carries the extra 暂不绑定 button text, is the one shown.
                        if (TextUtils.isEmpty("暂不绑定")) {
                            new ConfirmDialog(AppHolder.getInstance().context, true, false, "前去解绑",
                                    "温馨提示",
                                    "当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。",
                                    false, listener).show();
                        } else {
                            new ConfirmDialog(AppHolder.getInstance().context, true, false, "前去解绑",
                                    "温馨提示",
                                    "当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。",
                                    "暂不绑定", false, listener, null).show();
                        }
                    } else if (code == 200) {
                        // Code 200 reloads the station detail. A null bean causes no action in
                        // this branch.
                        activity.requestStationDetail();
                    } else {
                        ToastDispatcher.postToast(bean.getMessage());
                    }
                }
                return;
            }
            default: {
                ToastUtils.showShort("取消预约成功");
                // RESULT_OK is set before finish so that the calling screen receives it.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
        }
    }
}
