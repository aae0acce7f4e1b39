// Stand-in for jenly1314 CameraScan (com.king.camera.scan, not served by Maven Central): BaseCameraScanActivity without a camera.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A scan screen: onCreate sets getLayoutId() as content, then initUI() finds the preview and
 * torch views (ids "previewView" and "ivFlashlight" when the layout has them), creates the
 * CameraScan, lets initCameraScan(...) configure it and starts it. There is no camera here; see
 * BaseCameraScan.deliverResult.
 */
public abstract class BaseCameraScanActivity<R> extends AppCompatActivity implements CameraScan.OnScanResultCallback<R> {

    /** May be null when the layout has no such view. */
    protected View previewView;
    protected View ivFlashlight;
    private CameraScan<R> cameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
            } else {
                setContentView(new FrameLayout(this));
            }
        }
        initUI();
    }

    /** The screens look up views their layout has (appcompat's own signature is nullable). */
    @NonNull
    @Override
    public <V extends View> V findViewById(int id) {
        return super.findViewById(id);
    }

    public boolean isContentView() {
        return true;
    }

    /** The screen layout; 0 gives an empty frame. */
    public int getLayoutId() {
        return 0;
    }

    public int getPreviewViewId() {
        return idNamed("previewView");
    }

    public int getFlashlightId() {
        return idNamed("ivFlashlight");
    }

    protected int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public void initUI() {
        int previewId = getPreviewViewId();
        previewView = previewId != 0 ? findViewById(previewId) : null;
        int flashlightId = getFlashlightId();
        ivFlashlight = flashlightId != 0 ? findViewById(flashlightId) : null;
        if (ivFlashlight != null) {
            ivFlashlight.setOnClickListener(v -> onClickFlashlight());
        }
        initCameraScan(getCameraScan());
        startCamera();
    }

    /** Configures the session; subclasses call super first. */
    public void initCameraScan(@NonNull CameraScan<R> cameraScan) {
        cameraScan.setOnScanResultCallback(this);
        cameraScan.setFlashlightView(ivFlashlight);
    }

    @NonNull
    public CameraScan<R> createCameraScan(@Nullable View previewView) {
        return new BaseCameraScan<>(this, previewView);
    }

    @NonNull
    public CameraScan<R> getCameraScan() {
        if (cameraScan == null) {
            cameraScan = createCameraScan(previewView);
        }
        return cameraScan;
    }

    public void startCamera() {
        getCameraScan().startCamera();
    }

    protected void onClickFlashlight() {
        CameraScan<R> scan = getCameraScan();
        scan.enableTorch(!scan.isTorchEnabled());
    }

    protected void releaseCamera() {
        if (cameraScan != null) {
            cameraScan.release();
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
