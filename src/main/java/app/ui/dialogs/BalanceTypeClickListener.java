/*
 * Handles the confirm button of the date range dialog: it reads which range view is selected and
 * reports a range code with start and end strings to the host, then closes the dialog. Presets are
 * tested in order, so the first selected one wins. Codes 1 to 3 take their dates from entries 0 to
 * 2 of the option list, code 4 uses the text of the custom date views, and code 0 with empty
 * strings means nothing is selected. The host is cast to BalanceInfoActivity, so any other
 * non-null host type fails on confirm.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import com.valralix.wallet.ui.activity.BalanceInfoActivity;

import java.util.List;

import dateoption.DateOption;

/**
 * 日期范围确认按钮监听器
 */
public final class BalanceTypeClickListener implements View.OnClickListener {
    public final DateRangeDialog dialog;
    public final BalanceActionHost callback;
    public final TextView option1View;
    /**
     * Raw list whose entries are cast to DateOption; DateRangeDialog only builds this listener
     * after checking that the list holds exactly three entries.
     */
    public final List optionList;
    public final TextView option2View, option3View, customStartView, customEndView;

    public BalanceTypeClickListener(DateRangeDialog dialog, BalanceActionHost callback, TextView option1View, List optionList, TextView option2View, TextView option3View, TextView customStartView, TextView customEndView) {
        this.dialog = dialog;
        this.callback = callback;
        this.option1View = option1View;
        this.optionList = optionList;
        this.option2View = option2View;
        this.option3View = option3View;
        this.customStartView = customStartView;
        this.customEndView = customEndView;
    }

    @Override
    public void onClick(View v) {
        // With no host there is nothing to report, so confirm just closes the dialog.
        if (callback == null) {
            dialog.dismiss();
        } else if (option1View.isSelected()) {
            // Index 0 pairs with the first preset view and code 1, and likewise index 1 with code
            // 2 and index 2 with code 3.
            DateOption option = (DateOption) optionList.get(0);
            ((BalanceInfoActivity) callback).setDateRange(1, option.startDate, option.endDate);
            dialog.dismiss();
        } else if (option2View.isSelected()) {
            DateOption option = (DateOption) optionList.get(1);
            ((BalanceInfoActivity) callback).setDateRange(2, option.startDate, option.endDate);
            dialog.dismiss();
        } else if (option3View.isSelected()) {
            DateOption option = (DateOption) optionList.get(2);
            ((BalanceInfoActivity) callback).setDateRange(3, option.startDate, option.endDate);
            dialog.dismiss();
        } else if (!customStartView.isSelected() && !customEndView.isSelected()) {
            ((BalanceInfoActivity) callback).setDateRange(0, "", "");
            dialog.dismiss();
        } else {
            // Reached when at least one custom view is selected; the other view's text is still
            // read, so one of the two strings may be empty.
            String start = customStartView.getText().toString();
            String end = customEndView.getText().toString();
            ((BalanceInfoActivity) callback).setDateRange(4, start, end);
            dialog.dismiss();
        }
    }
}
