/*
 * Builds the plate prompt entirely in code: a rounded white card holding a title, an explanatory
 * text, a single-line input and a row of two equal-width buttons. The card is wrapped in a frame
 * with side padding. Cancel only dismisses. Confirm trims the input; when it is empty, a toast is
 * shown and the dialog stays open, otherwise the dialog is dismissed and the plate is handed to
 * the handler. All texts come from string resources, and sizes go through the dp and sp helpers.
 */
package app.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BaseDialog;

import app.util.ToastDispatcher;

/**
 * Asks for the plate number when the account has none (code 1011): an input, cancel and confirm.
 * Confirm with a plate dismisses and hands it to the handler; an empty input keeps the dialog.
 */
public final class PromptDialog extends BaseDialog.Builder<PromptDialog> {

    public final KeyboardHandler handler;
    public final EditText plateInput;

    public PromptDialog(Context context, KeyboardHandler handler) {
        super(context);
        this.handler = handler;
        setCancelable(true);
        // Back press closes the dialog; a tap outside does not.
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp converts through the display metrics, so the 12 dp radius is 36 px at a density of 3.
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        TextView titleView = text(context, context.getString(R.string.plate_prompt_title), 17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = text(context, context.getString(R.string.plate_prompt_content), 15, Color.parseColor("#666666"));
        contentView.setPadding(dp(20), dp(14), dp(20), dp(8));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        plateInput = new EditText(context);
        // With an id set, the EditText can save and restore its text along with the view
        // hierarchy.
        plateInput.setId(R.id.et_plate_prompt);
        plateInput.setHint(R.string.plate_prompt_hint);
        plateInput.setSingleLine(true);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(dp(20), 0, dp(20), dp(16));
        root.addView(plateInput, inputParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        TextView cancelButton = text(context, context.getString(R.string.plate_prompt_cancel), 16, Color.parseColor("#999999"));
        cancelButton.setOnClickListener(v -> dismiss());
        // Width 0 with weight 1 on each button splits the row into two equal halves.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView okButton = text(context, context.getString(R.string.confirm), 16, Color.parseColor("#2F7BFF"));
        okButton.setOnClickListener(v -> {
            // Trimming makes an input of only spaces count as empty.
            String plate = plateInput.getText().toString().trim();
            if (TextUtils.isEmpty(plate)) {
                ToastDispatcher.postToast(context.getString(R.string.plate_prompt_empty));
                return;
            }
            // Dismiss runs before the handler, so the handler runs with the dialog already closed.
            dismiss();
            handler.onMessage(plate);
        });
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        LinearLayout frame = new LinearLayout(context);
        // The 36 dp side padding of the outer frame keeps the card away from the screen edges.
        frame.setPadding(dp(36), 0, dp(36), 0);
        frame.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(frame);
    }

    /**
     * Makes a centered TextView with its size in sp; it is used for the title, the content and
     * both buttons.
     */
    private TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        // The cast truncates, so 12.5 px becomes 12.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
