/*
 * Builds the whole view in code inside the constructor. The view is a white card with 12 dp
 * rounded corners, holding a vertical stack of title, content, a divider and a 50 dp button row.
 * An outer frame with 36 dp side padding insets the card and becomes the content view. The first
 * constructor forwards to the second without cancel text, so only the confirm button appears.
 */
package dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valralix.bsm.common.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialogs.ClickListener;
import app.ui.dialogs.FinishListener;

/**
 * 通用提示对话框：标题、内容、确认按钮，以及可选的取消按钮（cancelText 为空时只有一个按钮）。
 * Either button dismisses first, then tells its listener; confirm also tells every ConfirmListener
 * in callbacks. With linkContent the content's clickable spans react to taps.
 */
public final class ConfirmDialog extends BaseDialog.Builder<ConfirmDialog> {

    /** Told after the confirm button, after the confirm listener. */
    public final List<BaseDialog.ConfirmListener> callbacks = new ArrayList<>();

    /**
     * The single-button form forwards with cancelText and cancelListener null, so neither the
     * cancel button nor its separator line is added.
     */
    public ConfirmDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                         String okText, String title, CharSequence content, boolean linkContent,
                         ClickListener okListener) {
        this(context, cancelable, canceledOnTouchOutside, okText, title, content, null, linkContent,
                okListener, null);
    }

    public ConfirmDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside,
                         String okText, String title, CharSequence content, String cancelText,
                         boolean linkContent, ClickListener okListener, FinishListener cancelListener) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        TextView titleView = text(context, title, 17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        // A null or empty title is GONE and takes no space, so the content's 14 dp top padding
        // then sits directly under the card's top edge.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = text(context, content, 15, Color.parseColor("#666666"));
        contentView.setPadding(dp(20), dp(14), dp(20), dp(20));
        if (linkContent) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight keeps a tapped span from being shaded while pressed. Without
            // linkContent, spans are still drawn but taps on them do nothing.
            contentView.setHighlightColor(Color.TRANSPARENT);
        }
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 is in pixels, not dp, so the divider stays one physical pixel thick on every
        // density.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        if (!TextUtils.isEmpty(cancelText)) {
            TextView cancelButton = text(context, cancelText, 16, Color.parseColor("#999999"));
            cancelButton.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onFinish();
                }
            });
            // Each button has width 0 and weight 1, so with a cancel button the two split the row
            // equally around the 1 px line. When the confirm button is alone, it fills the whole
            // row.
            buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            buttons.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView okButton = text(context, okText, 16, Color.parseColor("#2F7BFF"));
        okButton.setOnClickListener(v -> {
            dismiss();
            if (okListener != null) {
                okListener.onClick();
            }
            // Iterating over a copy means a callback that adds or removes entries during onConfirm
            // causes no ConcurrentModificationException. Such changes take effect on the next
            // confirm.
            for (BaseDialog.ConfirmListener callback : new ArrayList<>(callbacks)) {
                callback.onConfirm(getDialog());
            }
        });
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        LinearLayout frame = new LinearLayout(context);
        // The card fills the frame's width, so the 36 dp side padding alone sets the dialog's
        // inset from the window edges.
        frame.setPadding(dp(36), 0, dp(36), 0);
        frame.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(frame);
    }

    /** The same as show(). */
    public BaseDialog display() {
        return show();
    }

    /**
     * Text sizes are in sp, so they follow the user's font scale. value is a CharSequence, so
     * spans in the content, such as links, are kept.
     */
    private TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * The result is truncated toward zero by the int cast. At density 2.75, dp(12) = 33.0 gives 33
     * px, and dp(50) = 137.5 gives 137 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
