package tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

/**
 * Whether the system navigation bar takes space at the bottom of an activity, and its height.
 */
public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    /** The navigation bar is shown when the visible frame ends above the bottom of the decor view. */
    public static boolean isNavigationBarShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        return decorView.getHeight() > 0 && frame.bottom < decorView.getHeight();
    }

    public static boolean hasNavigationBar(Activity activity) {
        return isNavigationBarShown(activity);
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int navigationBarHeight() {
        return getNavigationBarHeight();
    }
}
