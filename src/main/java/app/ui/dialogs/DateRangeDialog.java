/*
 * Builds the date range filter dialog: three preset views filled from the option list, two custom
 * date boxes, plus confirm and reset buttons. The starting selection comes from the mode and the
 * previous custom dates. All views share selected state, which DateFilterClickListener changes on
 * each click and BalanceTypeClickListener reads on confirm to report the chosen range to the host.
 */
package app.ui.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;

import java.util.List;

import core.AppHolder;
import dateoption.DateOption;
import style.DialogStyles;
import app.loadmore.ClickDispatcher;

/**
 * 相关时间范围选择框
 */
public final class DateRangeDialog extends BaseDialog.Builder<DateRangeDialog> {

    /**
     * mode restores the last choice: 1 to 3 select a preset, 4 restores the custom dates, and any
     * other value leaves nothing selected.
     */
    public DateRangeDialog(boolean showMonth, int mode, String startDate, String endDate, List<DateOption> showDateList, BalanceActionHost callback) {
        super(AppHolder.getInstance().currentActivity);
        setContentView(R.layout.select_date_layout);
        setAnimStyle(DialogStyles.PICKER_ANIM);
        setCancelable(true);
        // Exactly three options are required because the preset views and the confirm handler
        // index entries 0 to 2 directly.
        if (null == showDateList || showDateList.size() != 3) {
            throw new IllegalArgumentException("error showDateList");
        }
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this));
        TextView option1, option2, option3, customStart, customEnd;
        option1 = (TextView) findViewById(R.id.tv_one_month);
        option2 = (TextView) findViewById(R.id.tv_three_month);
        option3 = (TextView) findViewById(R.id.tv_six_month);
        customStart = (TextView) findViewById(R.id.tv_start_date);
        customEnd = (TextView) findViewById(R.id.tv_end_date);
        View monthLayout = findViewById(R.id.ll_month);
        // When false the preset row is hidden and keeps its layout text, but its click handlers
        // are still attached below.
        if (showMonth) {
            option1.setText(showDateList.get(0).label);
            option2.setText(showDateList.get(1).label);
            option3.setText(showDateList.get(2).label);
            monthLayout.setVisibility(View.VISIBLE);
        } else {
            monthLayout.setVisibility(View.GONE);
        }
        switch (mode) {
            case 1: {
                option1.setSelected(true);
                break;
            }
            case 2: {
                option2.setSelected(true);
                break;
            }
            case 3: {
                option3.setSelected(true);
                break;
            }
            case 4: {
                // A custom box is selected only when a date is passed for it, so passing only a
                // start date leaves the end box empty and unselected.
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
        }
        // Confirm reads the selection state that the click handlers below keep up to date.
        findViewById(R.id.tv_confirm).setOnClickListener(new BalanceTypeClickListener(this, callback, option1, showDateList, option2, option3, customStart, customEnd));
        // Mode 5 clears every selection and both custom texts.
        findViewById(R.id.tv_reset).setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 5));
        option1.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 6));
        option2.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 7));
        option3.setOnClickListener(new DateFilterClickListener(option1, option2, option3, customStart, customEnd, 8));
        // Argument order is shifted here: the end box goes first as the other date, the start box
        // second as the clicked view, and the presets fill the last three slots, which is what
        // modes 9 and 10 expect.
        customStart.setOnClickListener(new DateFilterClickListener(customEnd, customStart, option1, option2, option3, 9));
        customEnd.setOnClickListener(new DateFilterClickListener(customStart, customEnd, option1, option2, option3, 10));
    }
}
