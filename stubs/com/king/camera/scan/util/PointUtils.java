// Stand-in for jenly1314 CameraScan (com.king.camera.scan, not served by Maven Central): PointUtils.transform.
package com.king.camera.scan.util;

import android.graphics.Point;

public final class PointUtils {

    private PointUtils() {
    }

    /**
     * Maps a point of a srcWidth x srcHeight image onto a destWidth x destHeight view that shows the
     * image scaled to fill it and centred (the overflow cut off on one axis).
     */
    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new Point(x, y);
        }
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (destWidth - srcWidth * scale) / 2f;
        float offsetY = (destHeight - srcHeight * scale) / 2f;
        return new Point(Math.round(x * scale + offsetX), Math.round(y * scale + offsetY));
    }
}
