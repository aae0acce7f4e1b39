/*
 * showTimeDialog, and showTimeFilter, which only forwards to it, build a SimpleDialogBuilder and
 * show it. The builder requires exactly three DateOption entries and puts their labels on the
 * preset views when showMonth is set. It marks the current choice from type. Reset, each preset
 * and each custom date get a DateFilterClickListener built from the five views and an index.
 * Confirm gets a SelectionConfirmListener, which is given the listener, the remark view, the
 * options and all five views.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;

import java.util.List;

import app.loadmore.ClickDispatcher;
import dateoption.DateOption;
import style.DialogStyles;

/**
 * The time filter of the record lists: three preset ranges or a custom start and end date, handed
 * back with the label the list shows.
 */
public final class SimpleDialogs {

    private SimpleDialogs() {
    }

    public interface OnTimeSelectedListener {
        /**
         * type uses the numbering that the builder reads: 1 to 3 pick a preset, and 4 picks the
         * custom dates.
         */
        void onTimeSelected(int type, String startDate, String endDate, String label);
    }

    public static void showTimeDialog(Activity activity, boolean showMonth, int type, String startDate, String endDate,
                                      String label, List<DateOption> options, OnTimeSelectedListener listener) {
        new SimpleDialogBuilder(activity, showMonth, type, startDate, endDate, label, options, listener).show();
    }

    public static void showTimeFilter(Activity activity, boolean showMonth, int type, String startDate, String endDate,
                                      String label, List<DateOption> options, OnTimeSelectedListener listener) {
        showTimeDialog(activity, showMonth, type, startDate, endDate, label, options, listener);
    }

    public static final class SimpleDialogBuilder extends BaseDialog.Builder<SimpleDialogBuilder> {

        public SimpleDialogBuilder(Activity activity, boolean showMonth, int type, String startDate, String endDate,
                                   String label, List<DateOption> options, OnTimeSelectedListener listener) {
            super(activity);
            setContentView(R.layout.dialog_time_filter);
            setAnimStyle(DialogStyles.PICKER_ANIM);
            setCancelable(true);
            // Checked after the content view is set but before any view is touched; null, or any
            // size other than three, throws, so the dialog is never shown.
            if (null == options || options.size() != 3) {
                throw new IllegalArgumentException("error showDateList");
            }
            findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this));
            TextView option1 = findViewById(R.id.tv_one_month);
            TextView option2 = findViewById(R.id.tv_three_month);
            TextView option3 = findViewById(R.id.tv_six_month);
            TextView customStart = findViewById(R.id.tv_start_date);
            TextView customEnd = findViewById(R.id.tv_end_date);
            AppCompatTextView remark = findViewById(R.id.tv_remark);
            remark.setText(label);
            View monthLayout = findViewById(R.id.ll_month);
            // With showMonth false, the preset row is hidden and the labels go unused, but three
            // options are still required.
            if (showMonth) {
                option1.setText(options.get(0).label);
                option2.setText(options.get(1).label);
                option3.setText(options.get(2).label);
                monthLayout.setVisibility(View.VISIBLE);
            } else {
                monthLayout.setVisibility(View.GONE);
            }
            // Any other type, for example 0, leaves every view unselected.
            switch (type) {
                case 1:
                    option1.setSelected(true);
                    break;
                case 2:
                    option2.setSelected(true);
                    break;
                case 3:
                    option3.setSelected(true);
                    break;
                case 4:
                    // Only a non-empty date is shown and selected; with type 4 and an empty end
                    // date, only the start view is selected.
                    if (!TextUtils.isEmpty(startDate)) {
                        customStart.setSelected(true);
                        customStart.setText(startDate);
                    }
                    if (!TextUtils.isEmpty(endDate)) {
                        customEnd.setSelected(true);
                        customEnd.setText(endDate);
                    }
                    break;
            }
            findViewById(R.id.tv_confirm).setOnClickListener(new SelectionConfirmListener(this, listener, remark, option1, options, option2, option3, customStart, customEnd));
            // Reset uses index 5, the presets use 0 to 2 and the custom dates use 3 and 4; these
            // indexes are one below the type numbering, so preset type 1 has index 0.
            findViewById(R.id.tv_reset).setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 5));
            option1.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 0));
            option2.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 1));
            option3.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 2));
            // Unlike the preset lines, the other date view comes first here and the tapped one
            // second, followed by the three presets.
            customStart.setOnClickListener(new DateFilterClickListener(customEnd, customStart, option1, option2, option3, 3));
            customEnd.setOnClickListener(new DateFilterClickListener(customStart, customEnd, option1, option2, option3, 4));
        }
    }
}
