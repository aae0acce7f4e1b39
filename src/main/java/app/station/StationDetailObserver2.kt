/*
 * Handles results for the station detail screen, with type choosing how the untyped data is cast:
 * 0 for a PlateNumberInfoBean, 1 for a CommonBean, and anything else for a BatteryInfoBean
 * carrying station details. Each branch acts on the PowerStationDetailActivity directly by storing
 * returned values, starting the next request, showing dialogs or toasts, or filling the bound
 * views. The remaining overrides only delegate to ResultObserver.
 */
package app.station

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import core.AppHolder
import app.monitor.AppContextHolder
import app.core.TextViewSpans
import dialogs.ConfirmDialog
import app.ui.dialogs.PromptDialog
import search.tips.ReservableCountSpan
import app.user.api.ErrorInfo
import app.util.TimeUtil
import app.util.ToastDispatcher
import android.content.Intent
import app.ui.dialogs.ClickListener
import com.valralix.home.ui.activity.AppointmentRecordActivity
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.valralix.bsm.common.R.string
import com.valralix.bsm.common.http.ResultObserver
import com.valralix.bsm.common.model.CommonBean
import com.valralix.bsm.common.model.PlateNumberInfoBean
import com.valralix.home.R
import com.valralix.home.databinding.ActivityStationDetailBinding
import com.valralix.home.model.BatteryInfoBean
import com.valralix.home.ui.activity.PowerStationDetailActivity

class StationDetailObserver2(val activity: PowerStationDetailActivity, val type: Int) :
    ResultObserver<Any?> {
    override fun onData(data: Any?) {
        when (type) {
            0 -> {
                // The cast is non-null, so a null or differently typed result for type 0 throws
                // here instead of being skipped like in the other branches.
                val it = data as PlateNumberInfoBean
                if (it.code == 200) {
                    // The returned value is stored on the activity before requestStationDetail
                    // runs. Code 1011 instead opens a PromptDialog with the activity passed as
                    // both arguments, and any other code shows the server message as a toast.
                    activity.selectedBatteryNo = it.getData()
                    activity.requestStationDetail()
                } else if (it.code == 1011) {
                    PromptDialog(activity, activity).show()
                } else {
                    ToastDispatcher.postToast(it.message)
                }
                return
            }
            1 -> {
                val it = data as CommonBean?
                if (it != null) {
                    if (it.code == 200) {
                        // On success, the activity's current statusCode and mode are passed to
                        // viewModel.b; a null CommonBean is ignored.
                        activity.viewModel.b(
                            activity.statusCode,
                            activity.mode
                        )
                    } else if (it.code == 1012) {
                        AppContextHolder.appContext().getString(string.common_web_tip)
                        AppContextHolder.appContext().getString(string.confirm)
                        // Code 1012 is answered with a dialog whose text says the current time
                        // slot already has a booking that must be cancelled first. The dialog is
                        // shown on the app's current activity, and its callback opens
                        // AppointmentRecordActivity from this station activity.
                        val callback = ClickListener { activity.startActivity(Intent(activity, AppointmentRecordActivity::class.java)) }
                        if (TextUtils.isEmpty("关闭")) {
                            ConfirmDialog(
                                AppHolder.getInstance().currentActivity,
                                true,
                                false,
                                "我的预约",
                                "温馨提示",
                                "当前时间段已有预约订单，本次无法预约换电，如需预约请先取消原有订单。",
                                false,
                                callback
                            ).show()
                        } else {
                            ConfirmDialog(
                                AppHolder.getInstance().currentActivity,
                                true,
                                false,
                                "我的预约",
                                "温馨提示",
                                "当前时间段已有预约订单，本次无法预约换电，如需预约请先取消原有订单。",
                                "关闭",
                                false,
                                callback,
                                null
                            ).show()
                        }

                    } else {
                        ToastDispatcher.postToast(it.message)
                    }
                }
                return
            }
            else -> {
                // A null BatteryInfoBean leaves the screen untouched.
                val it = data as BatteryInfoBean?
                if (it != null) {
                    activity.userBookOrder = it.userBookOrder

                    // This assumes the activity's binding is an ActivityStationDetailBinding; any
                    // other binding type fails this cast.
                    val viewBinding = activity.binding as ActivityStationDetailBinding

                    viewBinding.tvStation.setText(it.stationName);
                    viewBinding.tvBusiness.setText("运营商：" + it.stationOperator);
                    viewBinding.tvAddress.setText(it.stationAddress);
                    val lat = it.stationLat;
                    val lng = it.stationLng;
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                        val latLng = LatLng(it.stationLat.toDouble(), it.stationLng.toDouble());
                        activity.moveToLocation(latLng);
                        val options =
                            MarkerOptions().icon(activity.stationIcon).position(latLng).draggable(true);
                        viewBinding.map.getMap().addMarker(options).setClickable(false);
                    }

                    // changeType 0 tags the station as back-mounted (后背) and 1 as chassis (底盘),
                    // each with its own text color and background; other values leave tvArea as it
                    // was.
                    when (it.changeType) {
                        0 -> {
                            viewBinding.tvArea.setText("后背");
                            viewBinding.tvArea.setTextColor(activity.getColor(R.color.color_5856D6));
                            viewBinding.tvArea.setBackgroundResource(
                                R.drawable.shape_station_1a5856d6_tag
                            )
                        }
                        1 -> {
                            viewBinding.tvArea.setText("底盘");
                            viewBinding.tvArea.setTextColor(activity.getColor(R.color.color_ED7B2F));
                            viewBinding.tvArea.setBackgroundResource(
                                R.drawable.shape_station_1aed7b2f_tag
                            )
                        }
                    }
                    // A station-level "nobook" overrides everything below it. The button gets the
                    // not-enabled background, white text and a "booking not supported" label, and
                    // the battery background, count and date views are hidden, so neither user
                    // status nor schedules are shown.
                    if (it.stationBookStatus != null && it.stationBookStatus == "nobook") {
                        viewBinding.tvAppointment.setBackgroundResource(
                            R.drawable.btn_not_enable_bg
                        );
                        viewBinding.tvAppointment.setTextColor(Color.WHITE);
                        viewBinding.tvAppointment.setText("暂不支持预约");
                        viewBinding.ivBatteryBg.setVisibility(View.GONE);
                        viewBinding.tvCount.setVisibility(View.GONE);
                        viewBinding.tvDate.setVisibility(View.GONE);

                    } else {
                        if (it.userBookStatus != null) {

                            // Maps the user's status to the button. "booked" offers cancelling and
                            // stays enabled, "nobook" offers booking, and "booking" shows an
                            // in-progress label and disables the button; null or other values
                            // leave the button unchanged.
                            when (it.userBookStatus) {
                                "booked" -> {//已预约
                                    viewBinding.tvAppointment.setEnabled(true);
                                    viewBinding.tvAppointment.setText("取消预约");
                                }
                                "nobook" -> {
                                    viewBinding.tvAppointment.setEnabled(true);
                                    viewBinding.tvAppointment.setText("预约换电");
                                }
                                "booking" -> {//预约中
                                    viewBinding.tvAppointment.setEnabled(false);
                                    viewBinding.tvAppointment.setText("预约中");
                                }
                            }
                        }
                        // Both counts stay 0 when there is no schedule, so the count span then
                        // shows 0 of 0.
                        var count = 0;
                        var totalNum = 0;
                        if (it.bookScheduleList != null && it.bookScheduleList.size > 0) {
                            // Only the first schedule entry is read. tvDate becomes the formatted
                            // period, a space and a label for its status: for example, an "inbook"
                            // entry gives "<period> 可预约" (bookable), while an unknown status
                            // leaves just the period and a trailing space.
                            val schedule: BatteryInfoBean.BookScheduleListDTO =
                                it.getBookScheduleList().get(0);
                            count = schedule.batteryReleaseNum;
                            totalNum = schedule.batteryAllNum;

                            val s: StringBuilder = StringBuilder();
                            s.append(TimeUtil.formatPeriod(schedule.period))
                            s.append(" ");
                            when (schedule.scheduleBookStatus) {
                                "booked" -> {//已预约
                                    s.append("已预约");
                                }

                                "nobook" -> {
                                    s.append("不可预约");
                                }

                                "inbook" -> {
                                    s.append("可预约");
                                }
                            }

                            viewBinding.tvDate.setText(s.toString());
                        } else {
                            // Without schedules, the date reads 不可预约 (not bookable).
                            viewBinding.tvDate.setText("不可预约");
                        }
                        // The released and total battery counts from the first schedule are passed
                        // as strings to ReservableCountSpan.
                        TextViewSpans.setRichText(
                            viewBinding.tvCount,
                            ReservableCountSpan(count.toString(), totalNum.toString())
                        )
                    }
                }
                return
            }
        }
    }

    /**
     * These overrides only call super, so all other result handling stays with ResultObserver.
     */
    override fun onChanged(value: Any?) {
        super.onChanged(value)
    }

    override fun onError(message: kotlin.String?, code: kotlin.Int) {
        super.onError(message, code)
    }

    override fun dispatchResult(error: ErrorInfo<Any?>) {
        super.dispatchResult(error)
    }

    override fun onFailure(message: kotlin.String?) {
        super.onFailure(message)
    }

    override fun onSuccess(message: kotlin.String?, data: Any?) {
        super.onSuccess(message, data)
    }

}
