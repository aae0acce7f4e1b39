// Stand-in for jenly1314 CameraScan (com.king.camera.scan, not served by Maven Central): AnalyzeResult.
package com.king.camera.scan;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The result of analysing one frame, with the frame it came from. */
public class AnalyzeResult<T> {

    @Nullable
    private final Bitmap bitmap;
    @NonNull
    private final T result;

    public AnalyzeResult(@Nullable Bitmap bitmap, @NonNull T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public T getResult() {
        return result;
    }
}
