/*
 * Resizes an activity's root content view when the soft keyboard appears or hides, judged by
 * changes in the window's visible height on each global layout pass. The first pass only records a
 * baseline. Later passes shrink the view to the visible height, or restore the height saved from
 * its original layout params.
 */
package app.layout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出与收起，并调整内容视图高度
 */
public class ContentLayoutWatcher {

    /** Activity 视图 */
    public final View mContentView;
    public int mContentViewVisibleHeight;
    public final ViewGroup.LayoutParams mContentViewLayoutParams;

    public ContentLayoutWatcher(Activity activity) {
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        mContentView = contentLayout.getChildAt(0);
        // The listener reads mContentViewLayoutParams, which is assigned just below; the callback
        // only runs on a later layout pass.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            // 获取当前界面可视部分
            Rect r = new Rect();
            mContentView.getWindowVisibleDisplayFrame(r);

            // 计算出可见高度
            int currentVisibleHeight = r.height();

            if (mContentViewVisibleHeight == 0) {
                mContentViewVisibleHeight = currentVisibleHeight;
                return;
            }

            // 如果高度没有变化
            if (mContentViewVisibleHeight == currentVisibleHeight) {
                return;
            }

            // A drop of more than 200px counts as the keyboard opening. For example, 2200 to 1400
            // shrinks the view to 1400, and a later return to 2200 restores the saved height.
            if (mContentViewVisibleHeight - currentVisibleHeight > 200) {
                // 说明弹出键盘
                mContentView.getLayoutParams().height = r.height();
            } else {
                // 说明隐藏键盘
                mContentView.getLayoutParams().height = ContentLayoutWatcher.this.mContentViewLayoutParams.height;
            }

            mContentView.requestLayout();
            mContentViewVisibleHeight = currentVisibleHeight;
        });
        // A copy of the view's layout params at construction, so the original height survives the
        // changes made in the listener.
        mContentViewLayoutParams = new ViewGroup.LayoutParams(mContentView.getLayoutParams());
    }
}
