package com.lorreno.photo.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.lorreno.photo.R;

import java.io.File;

import start.Host;
import start.PhoneCamera;

/** The cropping camera screen: a capture is cropped, saved and shown; confirm returns its path as key_result_image_path. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneCamera.Session.class, PhoneCamera.NativeReader.class, PhoneCamera.LegacyReader.class})
public class CameraJobTest {

    @Test
    public void captureThenConfirmReturnsTheSavedCropAsKeyResultImagePath() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        // The caller names the crop frame's picture.
        h.open("com.lorreno.photo.camera.CameraActivity", "request_key_boundary_image=" + R.drawable.placeholder_icon);
        CameraActivity screen = (CameraActivity) h.top();
        h.tap("capture_button");
        String path = screen.getResultImagePath();
        assertTrue(path, path != null && new File(path).length() > 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The crop frame's share of the view finder's width, of the 640-px-wide picture.
        assertEquals(Math.round(640f * screen.getViewBinding().getCameraCrop().getWidth() / screen.getViewBinding().getViewFinder().getWidth()), bounds.outWidth, 1);
        h.tap("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(path, shadowOf(screen).getResultIntent().getStringExtra("key_result_image_path"));
        assertEquals("SelectLoginActivity", h.top().getClass().getSimpleName());
    }
}
