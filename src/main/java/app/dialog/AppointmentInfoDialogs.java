/*
 * Shows a read-only summary of a battery-swap appointment in a bottom dialog and reports the
 * user's choice through AppointmentInfoCallback. showAppointmentInfo only builds
 * AppointmentInfoDialog and shows it. The dialog fills a RecyclerView with five label/value rows
 * and picks one of two button layouts from confirmText. Its two buttons go through
 * DialogClickListener, which dismisses the dialog before calling onCancel or onConfirm, so the
 * callback always runs after the dialog has started closing.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.ClickDispatcher;

import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.ui.adapter.KeyValueAdapter;
import com.valralix.home.R;

import entity.KeyValueItem;
import cancel.DialogCancelListener;
import location.ClickActionHandler;
import core.AppHolder;
import style.DialogStyles;

import java.util.ArrayList;

public class AppointmentInfoDialogs {

    /** 外部回调接口 */
    public interface AppointmentInfoCallback {
        /**
         * Implementers that do not override this fall through to CallbackNotifier.notifyConfirm,
         * whose body is empty, so confirming then does nothing; only onCancel has to be
         * implemented.
         */
        default void onConfirm() { CallbackNotifier.notifyConfirm(this); }
        void onCancel();
    }

    /**
     * 显示预约信息弹窗
     */
    public static void showAppointmentInfo(String driverName,
                                           String plateNumber,
                                           String powerStationName,
                                           int batteryCount,
                                           String appointmentTime,
                                           String confirmText,
                                           String cancelText,
                                           AppointmentInfoCallback callback) {
        // Arguments go straight into the dialog; null strings end up in the rows as given, and a
        // null callback means the buttons only dismiss.
        AppointmentInfoDialog dialog = new AppointmentInfoDialog(
                driverName,
                plateNumber,
                powerStationName,
                batteryCount,
                appointmentTime,
                confirmText,
                cancelText,
                callback
        );
        dialog.show();
    }

    /**
     * 预约信息弹窗
     */
    public static final class AppointmentInfoDialog extends BaseDialog.Builder<AppointmentInfoDialog> {

        public static final int defaultType;

        public int contentHeight;

        static {
            defaultType = 0;
        }

        public AppointmentInfoDialog(String driverName,
                                     String plateNumber,
                                     String powerStationName,
                                     int batteryCount,
                                     String appointmentTime,
                                     String confirmText,
                                     String cancelText,
                                     final AppointmentInfoCallback callback) {
            // The dialog is built on the activity that AppHolder currently records, not on one
            // supplied by the caller.
            super(AppHolder.getInstance().currentActivity);
            this.contentHeight = 0;

            // layout & basic config
            setContentView(R.layout.dialog_appointment_info);
            setAnimStyle(DialogStyles.ANIM_BOTTOM);
            setCancelable(true);
            // The back key can close it, but taps outside are ignored.
            setCanceledOnTouchOutside(false);
            setBackgroundDimEnabled(false);

            // find views
            TextView tvLeftBtn = (TextView) findViewById(R.id.tv_left);
            TextView tvRightBtn = (TextView) findViewById(R.id.tv_right);
            TextView tvCancel = (TextView) findViewById(R.id.tv_close);
            ImageView ivClose = (AppCompatImageView) findViewById(R.id.iv_close);
            LinearLayout llButton = (LinearLayout) findViewById(R.id.ll_button);
            RecyclerView rvInfoList = (RecyclerView) findViewById(R.id.recycler_view);

            // recycler setup
            rvInfoList.setLayoutManager(new LinearLayoutManager(context));

            // data list
            ArrayList<KeyValueItem> dataList = new ArrayList<>();
            // Row order here is display order. The battery count is turned into text with its unit
            // appended, e.g. 2 becomes "2块".
            dataList.add(new KeyValueItem("司机姓名", driverName));
            dataList.add(new KeyValueItem("车牌号", plateNumber));
            dataList.add(new KeyValueItem("预约换电站", powerStationName));
            dataList.add(new KeyValueItem("预约电池", batteryCount + "块"));
            dataList.add(new KeyValueItem("预约换电时间", appointmentTime));

            // adapter creation
            KeyValueAdapter adapter = new KeyValueAdapter(R.layout.item_appointment_info, dataList);

            adapter.panel = new ClickActionHandler(this, dataList);

            rvInfoList.setAdapter(adapter);

            // 无按钮文案时只显示关闭按钮
            if (TextUtils.isEmpty(confirmText)) {
                // 显示关闭按钮，隐藏底部按钮区域
                tvCancel.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null and "" alike, so either one hides the two-button
                // bar and leaves only the close text.
                llButton.setVisibility(View.GONE);
                tvCancel.setText("关闭");
            } else {
                tvLeftBtn.setText(confirmText);
                tvRightBtn.setText(cancelText);
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            }

            // click listeners
            tvLeftBtn.setOnClickListener(new DialogClickListener(AppointmentInfoDialog.this, callback, 0));
            tvRightBtn.setOnClickListener(new DialogClickListener(AppointmentInfoDialog.this, callback, 1));
            tvCancel.setOnClickListener(new DialogCancelListener(AppointmentInfoDialog.this));
            ivClose.setOnClickListener(new ClickDispatcher(AppointmentInfoDialog.this));
        }

    }
}
