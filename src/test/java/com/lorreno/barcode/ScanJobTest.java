/*
 * Robolectric tests for three scan screens, each started through Host after the consent tap. The
 * see helper feeds one camera frame, a 100 by 100 bitmap plus barcodes, straight into the screen's
 * camera scan and returns whether it was handled; tapAt sends a down and an up at one point. The
 * tests check the returned extras, that analysis stops after a result, and that two codes bring up
 * tap points on the viewfinder.
 */
package com.lorreno.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.BaseCameraScan;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.view.viewfinderview.ViewfinderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import start.Host;

/** The scan screens: a code the camera sees comes back as the screen's result; several codes are offered as points to tap. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    /** What the camera stand-in sees: one frame with these codes. */
    @SuppressWarnings("unchecked")
    private static boolean see(Activity screen, Barcode... codes) {
        // The cast assumes the screen is a BaseCameraScanActivity of barcode lists; any other
        // screen throws ClassCastException.
        BaseCameraScan<List<Barcode>> camera = (BaseCameraScan<List<Barcode>>) ((BaseCameraScanActivity<List<Barcode>>) screen).getCameraScan();
        // The 100 by 100 size matters: the points test maps code centres from this frame to the
        // viewfinder.
        return camera.deliverResult(new AnalyzeResult<>(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), Arrays.asList(codes)));
    }

    private static void tapAt(ViewfinderView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and place form a tap; the last argument, 0, is the
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void appScanReturnsTheCodeAsKeyResultQrcodeAndCloses() {
        Host h = new Host().launch();
        // Accepts the first-start agreement dialog so the app reaches its login selection screen.
        h.tap("同意并继续");
        // Extras are passed as key=value pairs, and the tip2 text must then show on the screen.
        h.open("com.lorreno.browser.ui.AppQRCodeScanningActivity", "key_result_qrcode_tip2=扫描换电站二维码");
        Activity screen = h.top();
        assertTrue(h.texts().contains("将二维码放入框内，即可自动扫描"));
        assertTrue(h.texts().contains("扫描换电站二维码"));
        assertTrue(see(screen, new Barcode("ST-0001", new Rect(10, 10, 30, 30))));
        // Lets pending work run so the result and the finish take effect before the checks.
        h.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ST-0001", shadowOf(screen).getResultIntent().getStringExtra("key_result_qrcode"));
        // Once the scan screen closes, the login selection screen is on top again.
        assertEquals("SelectLoginActivity", h.top().getClass().getSimpleName());
    }

    @Test
    public void barcodeScanReturnsScanResultAndStopsAnalysing() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        h.open("com.lorreno.barcode.BarcodeScanningActivity");
        Activity screen = h.top();
        assertTrue(see(screen, new Barcode("6901234567892", new Rect(0, 0, 10, 10))));
        assertEquals("6901234567892", shadowOf(screen).getResultIntent().getStringExtra("SCAN_RESULT"));
        // Analysis is off after a result: the next frame is not handled.
        assertFalse(see(screen, new Barcode("other", new Rect(0, 0, 10, 10))));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qrScanWithTwoCodesShowsPointsTheTappedOneIsReturnedAndBackRescans() {
        Host h = new Host().launch();
        h.tap("同意并继续");
        h.open("com.lorreno.barcode.QRCodeScanningActivity");
        QRCodeScanningActivity screen = (QRCodeScanningActivity) h.top();
        ViewfinderView finder = screen.findViewById(R.id.viewfinderView);
        // The codes sit at opposite corners, with centres (1,1) and (91,91), so their points do
        // not overlap.
        see(screen, new Barcode("A-1", new Rect(0, 0, 2, 2)), new Barcode("B-2", new Rect(90, 90, 92, 92)));
        assertTrue(finder.isShowPoints());
        assertEquals(null, shadowOf(screen).getResultIntent());
        // Back with the points shown clears them and scans again.
        screen.onBackPressed();
        assertFalse(finder.isShowPoints());
        assertTrue(see(screen, new Barcode("C-3", new Rect(0, 0, 2, 2)), new Barcode("D-4", new Rect(40, 40, 42, 42))));
        // Maps C-3's centre (1,1) from the 100 by 100 frame to viewfinder pixels, where the tap
        // must land to pick that code.
        android.graphics.Point c3 = com.king.camera.scan.util.PointUtils.transform(1, 1, 100, 100, finder.getWidth(), finder.getHeight());
        tapAt(finder, c3.x, c3.y);
        assertEquals("C-3", shadowOf(screen).getResultIntent().getStringExtra("SCAN_RESULT"));
        assertTrue(screen.isFinishing());
    }
}
