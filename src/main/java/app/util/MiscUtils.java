package app.util;

import android.content.Context;

/** Unit conversions for layout code. */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
