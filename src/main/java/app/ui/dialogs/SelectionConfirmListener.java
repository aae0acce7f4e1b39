/*
 * Confirm handler for the time dialog in SimpleDialogs. It works like the balance range confirm,
 * but reports through OnTimeSelectedListener and adds the remark text. Presets are tested in
 * order: codes 1 to 3 take their dates from option entries 0 to 2, code 0 with empty dates means
 * nothing is selected, and code 4 passes the custom box texts. Every path ends by dismissing the
 * dialog, and when there is no callback nothing is reported at all. The option list is raw and
 * cast to DateOption, so it must hold at least as many entries as the selected preset index needs.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import dateoption.DateOption;

/**
 * 日期选择结果监听器
 */
public final class SelectionConfirmListener implements View.OnClickListener {

    public final SimpleDialogs.SimpleDialogBuilder dialog;
    public final SimpleDialogs.OnTimeSelectedListener selectionCallback;
    public final AppCompatTextView remarkView;
    public final TextView option1View;
    public final List optionList;
    public final TextView option2View, option3View, customStartView, customEndView;

    public SelectionConfirmListener(SimpleDialogs.SimpleDialogBuilder dialog, SimpleDialogs.OnTimeSelectedListener selectionCallback, AppCompatTextView remarkView, TextView option1View, List optionList, TextView option2View, TextView option3View, TextView customStartView, TextView customEndView) {
        this.dialog = dialog;
        this.selectionCallback = selectionCallback;
        this.remarkView = remarkView;
        this.option1View = option1View;
        this.optionList = optionList;
        this.option2View = option2View;
        this.option3View = option3View;
        this.customStartView = customStartView;
        this.customEndView = customEndView;
    }
    @Override
    public void onClick(View v) {
        // With no callback the remark and selection are not read; the dialog just closes.
        if (selectionCallback == null) {
            dialog.dismiss();
        } else {
            // The remark is read once and passed unchanged on every reporting path, including code
            // 0.
            String remark = remarkView.getText().toString();
            // Only one of the three preset views is expected to be selected; if more are, the
            // earliest in this order wins.
            if (option1View.isSelected()) {
                DateOption option = (DateOption) optionList.get(0);
                selectionCallback.onTimeSelected(1, option.startDate, option.endDate, remark);
                dialog.dismiss();
            } else if (option2View.isSelected()) {
                DateOption option = (DateOption) optionList.get(1);
                selectionCallback.onTimeSelected(2, option.startDate, option.endDate, remark);
                dialog.dismiss();
            } else if (option3View.isSelected()) {
                DateOption option = (DateOption) optionList.get(2);
                selectionCallback.onTimeSelected(3, option.startDate, option.endDate, remark);
                dialog.dismiss();
            } else if (!customStartView.isSelected() && !customEndView.isSelected()) {
                selectionCallback.onTimeSelected(0, "", "", remark);
                dialog.dismiss();
            } else {
                // Reached when either custom box is selected; both texts are passed as shown, so
                // one may be empty.
                selectionCallback.onTimeSelected(4, customStartView.getText().toString(), customEndView.getText().toString(), remark);
                dialog.dismiss();
            }
        }
    }
}
