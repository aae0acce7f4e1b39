/*
 * QR-code-only scan screen on a QR camera scan base activity, following the same flow as the
 * barcode screen but with the result intent built inline. With one code it returns immediately.
 * With several it shows points and waits for a tap. The callback disables analysis, and
 * onBackPressed re-enables it when points are on screen, so Back first cancels a multi-code choice
 * and only a second Back leaves. The flashlight button from the base class is also wired to the
 * camera scan.
 */
package com.lorreno.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.widget.ImageView
import android.widget.TextView
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity
import com.umeng.logsdk.ULogManager
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import extensions.dual

/**
 * mlkit扫码页面
 */
class QRCodeScanningActivity : QRCodeCameraScanActivity() {


    /**
     * Image shown with a result, which is cleared when the point display is cancelled.
     */
    lateinit var ivResult: ImageView
    lateinit var ivBack : ImageView


    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    /**
     * After the base setup, turns on the beep and vibration and lets the camera scan control the
     * torch through ivFlashlight.
     */
    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        cameraScan.run {
            this.let {
                it.setPlayBeep(true)
                it.setVibrate(true)
            }
            setFlashlightView(ivFlashlight)
        }
    }


    /**
     * Undoes onScanResultCallback's pause: the result image is blanked, the scanner animation
     * comes back and frame analysis resumes.
     */
    override fun onBackPressed() {
        //   显示识别结果点时，返回键清除结果图片并重新开始识别
        if (viewfinderView.isShowPoints) {
            // Resource id 0 clears the ImageView instead of loading an image.
            ivResult.setImageResource(0)
            viewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun initUI() {
        super.initUI()
        ivResult = findViewById(R.id.ivResult)
        ivBack = findViewById(R.id.scanBack)
        val tipView1: TextView = findViewById(R.id.qrcodeScanTip1)
        val tipView2: TextView = findViewById(R.id.qrcodeScanTip2)



        ivBack.dual {
            finish()
        }
    }


    /**
     * 识别回调
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Frames stop being analysed, so only this result set is handled until Back resumes
        // scanning.
        cameraScan.setAnalyzeImage(false)
        // With exactly one code the text goes back under "SCAN_RESULT" with RESULT_OK, and the
        // screen closes.
        if (result.result.size == 1) {
            ULogManager.i("QRCodeScanningActivity", result.result.get(0).displayValue)
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", result.result.get(0).displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Zero or several codes fall through to the point display, and the screen stays open
            // for a choice.
            val points: ArrayList<Point> = ArrayList()
            for (barcode: Barcode in result.result) {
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
            // The tapped point's index selects which decoded value is returned.
            viewfinderView?.setOnItemClickListener { position ->
                val intent = Intent()
                intent.putExtra("SCAN_RESULT", result.result.get(position).displayValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

}
