// Stand-in for jenly1314 CameraScan (com.king.camera.scan, not served by Maven Central): CameraScan, only the members this app calls.
package com.king.camera.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The scanning session of a BaseCameraScanActivity: analysis on/off, feedback and the torch. */
public abstract class CameraScan<T> {

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(@NonNull AnalyzeResult<T> result);

        default void onScanResultFailure() {
        }
    }

    public abstract CameraScan<T> setOnScanResultCallback(@Nullable OnScanResultCallback<T> callback);

    /** false pauses analysis: frames are no longer turned into results. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> setVibrate(boolean vibrate);

    /** A view that shows and toggles the torch state. */
    public abstract CameraScan<T> setFlashlightView(@Nullable View flashlightView);

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void release();
}
