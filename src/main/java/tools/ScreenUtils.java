/*
 * Reads the screen's width and height in pixels from the system resources' display metrics;
 * screenHeight is another name for getScreenHeight.
 */
package tools;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }
}
