/*
 * Lets the driver pick a time period and a battery count for a station, then hands off to a second
 * confirmation dialog. Row taps go to onItemClick, which keeps at most one selectable period
 * marked in the adapter. The stepper changes batteryCount between 1 and 3 and pushes it to the
 * adapter as the minimum blocks a period must offer. Confirm saves selectedPeriodId and opens
 * AppointmentInfoDialogs with this object as callback, so the final onConfirm runs later and reads
 * the state saved here.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MiscUtils;
import app.util.ToastDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.home.R;
import com.valralix.home.model.AppointmentTimeBean;
import com.valralix.home.ui.activity.PowerStationDetailActivity;
import com.valralix.home.ui.adapter.AppointmentTimeAdapter;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.task.MainVmStationTask;
import org.aspectj.runtime.reflect.Factory;
import style.DialogStyles;
import dateformat.DateFormatCache;
import tools.NavigationBarUtils;
import tools.ScreenUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.util.List;

public final class AppointmentTimeDialog extends BaseDialog.Builder<AppointmentTimeDialog> implements OnItemClickListener, AppointmentInfoDialogs.AppointmentInfoCallback, AppointmentTimeAdapter.ItemSelectListener {

    // 站点名称
    public final String stationName;
    // 车牌号
    public final String plateNumber;
    /**
     * Expected to be a PowerStationDetailActivity, because onConfirm casts it to that type.
     */
    public final StationDetailCallback callback;
    // 司机姓名
    public final String driverName;

    // Views
    public final AppCompatTextView confirmButton;
    public final ImageView minusButton;
    public final ImageView addButton;
    public final TextView countText;
    public final AppointmentTimeAdapter timeAdapter;

    // state
    public int batteryCount;
    /**
     * Set only when confirm is pressed with a row selected, and stays 0 until then; onConfirm
     * reads it.
     */
    public int selectedPeriodId;

    /**
     * stepperState 1 shows the plus and minus buttons. Any other value makes them INVISIBLE, which
     * keeps their space in the layout but blocks taps. initialBatteryCount is used as passed; only
     * the stepper enforces the 1 to 3 range.
     */
    @SuppressLint("SetTextI18n")
    public AppointmentTimeDialog(Activity activity,
                                 List<AppointmentTimeBean.PeriodsDTO> periods,
                                 String driverName,
                                 String stationName,
                                 String plateNumber,
                                 int initialBatteryCount,
                                 final int stepperState, // 1 时显示加减按钮
                                 StationDetailCallback callback) {
        super(activity);

        this.stationName = stationName;
        this.plateNumber = plateNumber;
        this.driverName = driverName;
        this.batteryCount = initialBatteryCount;
        this.callback = callback;

        // layout & behavior
        setContentView(R.layout.dialog_appointment_time);
        setAnimStyle(DialogStyles.ANIM_BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimEnabled(true);

        int navigationBarHeight = 0;
        int height = MiscUtils.dpToPx(activity, 88f);
        boolean navigationBarExist = NavigationBarUtils.isNavigationBarShown(activity);
        if (navigationBarExist) {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeight();
        }
        // Height is the screen height minus a fixed 88dp gap, minus the navigation bar when one is
        // shown. For example, a 2400px screen at density 3 with a 130px bar gives 2400 - 264 - 130
        // = 2006px.
        setHeight(ScreenUtils.getScreenHeight() - height - navigationBarHeight);

        // find views
        int tvConfirmId = R.id.tv_confirm;
        confirmButton = (AppCompatTextView) findViewById(tvConfirmId);

        int ivMinusId = R.id.iv_minus;
        int ivAddId = R.id.iv_add;
        int ivCloseId = R.id.iv_close;
        // set click listeners
        setOnClickListener(ivMinusId, ivAddId, ivCloseId, tvConfirmId);

        minusButton = (ImageView) findViewById(ivMinusId);
        addButton = (ImageView) findViewById(ivAddId);
        if (stepperState == 1) {
            // enabled
            minusButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            // disabled
            minusButton.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        }

        countText = (TextView) findViewById(R.id.tv_count);
        TextView dateText = (TextView) findViewById(R.id.tv_date);

        // initial display
        countText.setText(String.valueOf(batteryCount));
        dateText.setText("今天" + DateFormatCache.format(System.currentTimeMillis(), "MM月dd日"));

        // recycler for times
        RecyclerView rvTime = (RecyclerView) findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        // The starting batteryCount becomes the number of blocks a period must have to be
        // selectable; setAvailableBlocks updates it when the stepper changes.
        timeAdapter = new AppointmentTimeAdapter(periods, batteryCount, this);
        rvTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(this);
    }

    /**
     * Runs when the driver taps 确认预约 in the info dialog. It pushes the period id and battery count
     * into the activity, then runs the view-model method d(plate, station, periodId) inside
     * AnnotationMarkerAspect's around advice instead of calling it directly. A null callback skips
     * everything.
     */
    @Override
    public void onConfirm() {
        try {
            StationDetailCallback cb = callback;
            if (cb != null) {
                String plate = this.plateNumber;
                String station = this.stationName;
                int periodId = selectedPeriodId;
                int count = this.batteryCount;
                PowerStationDetailActivity activity = (PowerStationDetailActivity) cb;
                // Both setters run before the view-model call, so the activity already holds the
                // chosen period and count when d runs.
                activity.setStatusCode(periodId);
                activity.setMode(count);
                PowerStationDetailVM viewModel = activity.viewModel;
                // 经切面处理后执行 PowerStationDetailVM.d(String, String, int)
                JoinPoint.StaticPart staticPart = PowerStationDetailVM.checkBookingPoint;
                Object[] args = {plate, station, new Integer(periodId)};
                // The join point carries the view model as both this and target, plus the three
                // arguments. The same values go into the closure array that MainVmStationTask uses
                // to make the real call.
                JoinPoint invocation = Factory.makeJP(staticPart, viewModel, viewModel, args);
                AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
                Object[] closureArgs = {viewModel, plate, station, new Integer(periodId), invocation};
                ProceedingJoinPoint methodCall = new MainVmStationTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
                // The annotation is found by reflection on the first call and cached in a static
                // field on PowerStationDetailVM; later calls reuse the cached value.
                Annotation annotation = PowerStationDetailVM.checkBookingAnnotation;
                if (annotation == null) {
                    annotation = PowerStationDetailVM.class.getDeclaredMethod("d", String.class, String.class, int.class)
                            .getAnnotation(AnnotationMarker.class);
                    PowerStationDetailVM.checkBookingAnnotation = annotation;
                }
                AnnotationMarker marker = (AnnotationMarker) annotation;
                markerAspect.around(methodCall);
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged rather than wrapped. This includes a
            // ClassCastException from a callback of another type and a NoSuchMethodException from
            // the lookup.
            throw rethrow(thrown);
        }
    }


    /**
     * A tapped period is selected only if it offers at least as many blocks as currently required.
     * For example, with batteryCount 2 a period with 1 available block is ignored and one with 3
     * is selected. Tapping the row that is already selected does nothing, so a selection cannot be
     * cleared this way. selectedPosition -1 means nothing is chosen.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // ensure we only handle our adapter type
        if (adapter instanceof AppointmentTimeAdapter) {
            AppointmentTimeAdapter timeAdp = this.timeAdapter;
            // 可用电池块数不少于所需数量时才可选中
            if (timeAdp.getData().get(position).getAvailableBlocksNumber() >= timeAdp.availableBlocks) {
                int currentSelected = timeAdp.selectedPosition;
                if (position != currentSelected) {
                    if (currentSelected != -1) {
                        timeAdp.getData().get(currentSelected).setSelect(false);
                    }
                    AppointmentTimeBean.PeriodsDTO selectedItem = timeAdp.getData().get(position);
                    selectedItem.setSelect(true);
                    timeAdp.selectedPosition = position;
                    timeAdp.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // 直接关闭弹窗
            dismiss();
        } else if (id == R.id.iv_minus) {
            // 减法按钮
            if (batteryCount > 1) {
                // The count, its label and the adapter's required blocks change together, so
                // periods that are too small stop being selectable.
                batteryCount -= 1;
                countText.setText(String.valueOf(batteryCount));
                timeAdapter.setAvailableBlocks(batteryCount);
            }
            updateStepperIcons();
        } else if (id == R.id.iv_add) {
            // 加法按钮
            if (batteryCount < 3) {
                batteryCount += 1;
                countText.setText(String.valueOf(batteryCount));
                timeAdapter.setAvailableBlocks(batteryCount);
            }
            updateStepperIcons();
        } else if (id == R.id.tv_confirm) {
            // 确认预约时间
            int selected = timeAdapter.selectedPosition;
            // With no row chosen the driver gets a toast and the dialog stays open.
            if (selected != -1) {
                // 关闭当前选择，弹出二级确认（信息确认弹窗）
                dismiss();
                // This dialog is dismissed before the info dialog opens. Its fields remain usable
                // because the info dialog keeps this object as its callback.
                AppointmentTimeBean.PeriodsDTO selectedPeriod = timeAdapter.getItem(selected);
                String periodText = selectedPeriod.getPeriod();
                // This must be saved before the info dialog appears, since onConfirm reads it. 取消
                // goes into the left slot, which calls onCancel, and 确认预约 into the right slot,
                // which calls onConfirm.
                selectedPeriodId = selectedPeriod.getPeriodId();
                // 显示第二阶段确认弹窗（使用外部类 AppointmentInfoDialogs）
                AppointmentInfoDialogs.showAppointmentInfo(driverName, plateNumber, stationName,
                        batteryCount, periodText, "取消", "确认预约", this);
            } else {
                ToastDispatcher.postToast("请选择预约日期及电池数量");
            }
        }
    }

    // update icons based on current batteryCount
    public final void updateStepperIcons() {
        // At 1 the minus icon shows as disabled, at 3 the plus icon does, and at 2 both are
        // normal. Only the icons change here; onClick enforces the bounds.
        if (batteryCount == 1) {
            minusButton.setImageResource(R.mipmap.ic_minus_disable);
            addButton.setImageResource(R.mipmap.ic_add_normal);
        } else if (batteryCount == 3) {
            minusButton.setImageResource(R.mipmap.ic_minus_normal);
            addButton.setImageResource(R.mipmap.ic_add_disable);
        } else {
            minusButton.setImageResource(R.mipmap.ic_minus_normal);
            addButton.setImageResource(R.mipmap.ic_add_normal);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the info dialog ends in CallbackNotifier.notifyCancel, whose body is empty,
        // so nothing more happens.
        CallbackNotifier.notifyCancel(this);
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is, even when it is a
        // checked exception. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
