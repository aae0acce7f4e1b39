// Stand-in for jenly1314 MLKit barcode-scanning (not served by Maven Central): BarcodeCameraScanActivity.
package com.king.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.camera.scan.BaseCameraScanActivity;

import java.util.List;

/** A scan screen whose results are the barcodes found in a frame. */
public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<List<Barcode>> {
}
