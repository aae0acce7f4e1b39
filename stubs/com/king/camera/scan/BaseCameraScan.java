// Stand-in for jenly1314 CameraScan (com.king.camera.scan, not served by Maven Central): BaseCameraScan without a camera.
package com.king.camera.scan;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A CameraScan with no camera behind it (this build runs without a device camera). Results come
 * from deliverResult(...), e.g. from a test; they reach the callback only while the camera is
 * started and analysis is on.
 */
public class BaseCameraScan<T> extends CameraScan<T> {

    private final Context context;
    @Nullable
    private final View previewView;
    private OnScanResultCallback<T> callback;
    private boolean analyzeImage = true;
    private boolean playBeep;
    private boolean vibrate;
    private boolean torch;
    private boolean started;
    @Nullable
    private View flashlightView;

    public BaseCameraScan(@NonNull Context context, @Nullable View previewView) {
        this.context = context;
        this.previewView = previewView;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(@Nullable OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    @Override
    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    @Override
    public CameraScan<T> setFlashlightView(@Nullable View flashlightView) {
        this.flashlightView = flashlightView;
        if (flashlightView != null) {
            flashlightView.setSelected(torch);
        }
        return this;
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
        if (flashlightView != null) {
            flashlightView.setSelected(torch);
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public void startCamera() {
        started = true;
    }

    @Override
    public void stopCamera() {
        started = false;
    }

    @Override
    public void release() {
        started = false;
        callback = null;
    }

    public boolean isStarted() {
        return started;
    }

    /** Feeds one analysed frame; returns whether it was handed to the callback. */
    public boolean deliverResult(@NonNull AnalyzeResult<T> result) {
        if (!started || !analyzeImage || callback == null) {
            return false;
        }
        callback.onScanResultCallback(result);
        return true;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @Nullable
    public View getPreviewView() {
        return previewView;
    }
}
