/*
 * Camera screen that reads barcodes with an ML Kit scanning base activity. The base drives the
 * camera and hands decoded barcodes to onScanResultCallback, which first stops further frame
 * analysis. A single barcode is returned at once through returnScanResult. Several barcodes are
 * drawn as tappable points on the viewfinder, and a tap returns the chosen one. returnScanResult
 * is open so subclasses can change how the text goes back to the caller.
 */
package com.lorreno.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.widget.ImageView
import android.widget.TextView
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.view.viewfinderview.ViewfinderView
import com.umeng.logsdk.ULogManager
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import extensions.dual

/**
 * mlkit扫码页面
 */
open class BarcodeScanningActivity : BarcodeCameraScanActivity() {


    /**
     * Draws the scanner and the result points, and gives the view size that the barcode centres
     * are scaled into.
     */
    lateinit var viewfinderView: ViewfinderView

    lateinit var ivBack : ImageView
    /**
     * These are bound here, but their text and visibility are left to subclasses.
     */
    lateinit var tvTip1: TextView
    lateinit var tvTip2: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    /**
     * The base setup runs first, then each detection plays a beep and vibrates.
     */
    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        cameraScan.run {
            this.let {
                it.setPlayBeep(true)
                it.setVibrate(true)
            }
        }
    }

    override fun initUI() {
        super.initUI()
        viewfinderView = findViewById(R.id.viewfinderView)
        val resultImage: ImageView = findViewById(R.id.ivResult)
        ivBack = findViewById(R.id.scanBack)
        tvTip1 = findViewById(R.id.qrcodeScanTip1)
        tvTip2 = findViewById(R.id.qrcodeScanTip2)

        // Closing here sets no result, so the caller gets the activity's default cancelled result.
        ivBack.dual {
            finish()
        }
    }

    /**
     * 识别回调
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is switched off before anything else, so more frames don't fire more callbacks
        // while a result is shown or returned.
        cameraScan.setAnalyzeImage(false)
        // Only exactly one barcode is returned directly. An empty list also takes the else branch
        // and shows no points.
        if (result.result.size == 1) {
            ULogManager.i("QRCodeScanningActivity", result.result.get(0).displayValue)
            returnScanResult(result.result.get(0).displayValue)

        } else {
            val points: ArrayList<Point> = ArrayList()
            for (barcode: Barcode in result.result) {
                // Each box centre is mapped from bitmap pixels to viewfinder pixels, so the dot
                // lands over the barcode on screen. Barcodes without a bounding box get no point.
                barcode.boundingBox?.let {
                    points.add(
                        PointUtils.transform(
                            it.centerX(),
                            it.centerY(),
                            result.bitmap?.width!!,
                            result.bitmap?.height!!,
                            viewfinderView?.width!!,
                            viewfinderView?.height!!
                        )
                    )
                }
                viewfinderView?.showResultPoints(points)
            }
            // position is the index of the tapped point, and it is used to pick the barcode from
            // result.result.
            viewfinderView?.setOnItemClickListener { position ->
                returnScanResult(result.result.get(position).displayValue)

            }
        }

    }


    /**
     * Puts the text under "SCAN_RESULT", marks RESULT_OK and closes the screen.
     */
    open fun returnScanResult(result: String){
        val intent = Intent()
        intent.putExtra("SCAN_RESULT", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

}
