// Stand-in for jenly1314 MLKit barcode-scanning (not served by Maven Central): QRCodeCameraScanActivity.
package com.king.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.view.viewfinderview.ViewfinderView;

import java.util.List;

/** A QR scan screen with a ViewfinderView (id "viewfinderView" in the layout). */
public abstract class QRCodeCameraScanActivity extends BaseCameraScanActivity<List<Barcode>> {

    /** May be null when the layout has no such view. */
    protected ViewfinderView viewfinderView;

    public int getViewfinderViewId() {
        return idNamed("viewfinderView");
    }

    @Override
    public void initUI() {
        int id = getViewfinderViewId();
        viewfinderView = id != 0 ? findViewById(id) : null;
        super.initUI();
    }
}
