package app.feedback.listener;

import android.app.Activity;
import android.content.Intent;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.mine.ui.activity.IMActivity;

import java.io.File;

/**
 * Receives the camera's answer for IMActivity's photo; the picture was written to the cache file
 * named fileName, which is compressed and sent on RESULT_OK.
 */
public final class ImageCaptureListener implements BaseActivity.ActivityResultListener {
    public final IMActivity activity;
    public final String fileName;

    public ImageCaptureListener(IMActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            File cacheDir = new File(activity.getCacheDir(), "BSM");
            activity.compressImage(new File(cacheDir + File.separator + fileName));
        }
    }
}
