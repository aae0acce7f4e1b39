/*
 * Builds its three children in code inside a FrameLayout at least 44 dp tall: a square back icon
 * at the start, a single-line title in the centre and a hidden text button at the end. The title
 * is read from the raw attributes through the res-auto namespace, so no styleable declaration is
 * needed.
 */
package com.valralix.bsm.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 标题栏：返回按钮、居中标题和右侧文字按钮（默认隐藏）。
 * The title comes from the layout attribute app:title (text or string reference) or setTitle.
 * The back button finishes the activity the view sits in.
 */
public final class TitleView extends FrameLayout {

    /**
     * The namespace under which app: attributes appear in the AttributeSet.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public final AppCompatImageView ivBack;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvRight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = dp(44);
        setMinimumHeight(height);

        ivBack = new AppCompatImageView(context);
        ivBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivBack.setColorFilter(Color.parseColor("#333333"));
        ivBack.setPadding(dp(12), dp(10), dp(12), dp(10));
        ivBack.setContentDescription("返回");
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(ivBack, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new AppCompatTextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        // The title is centred in the whole bar, not in the space between the side views, so a
        // long title can run under them.
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tvRight = new AppCompatTextView(context);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setGravity(Gravity.CENTER);
        // Stays hidden until a screen shows it through the public field.
        tvRight.setVisibility(View.GONE);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // A reference such as @string/x yields its id. Literal text yields 0 and is read as a
            // raw string instead, which is null when the attribute is absent.
            int titleRes = attrs.getAttributeResourceValue(APP_NS, "title", 0);
            if (titleRes != 0) {
                tvTitle.setText(titleRes);
            } else {
                tvTitle.setText(attrs.getAttributeValue(APP_NS, "title"));
            }
        }
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setBackVisibility(boolean visible) {
        ivBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private int dp(float value) {
        // The result is truncated: 10 dp at density 2.625 is 26.25, which becomes 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // Views inflated with a themed context get a ContextWrapper, so base contexts are
        // unwrapped until an Activity appears. A chain without one returns null, and the back
        // click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
