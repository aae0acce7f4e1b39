package com.lorreno.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.manager.e_2
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.view.viewfinderview.ViewfinderView
import com.umeng.logsdk.ULogManager
import extensions.dual

/**
 * mlkit扫码页面
 */
open class BarcodeScanningActivity : BarcodeCameraScanActivity() {


    lateinit var viewfinderView: ViewfinderView

    lateinit var ivBack : ImageView
    lateinit var tvTip1: TextView
    lateinit var tvTip2: TextView


    override fun o(): Int {
        return R.layout.activity_qrcode_scan
    }

    override fun p(cameraScan: com.king.camera.scan.a_2) {
        super.p(cameraScan)
        cameraScan.run {
            n?.let {
                it.d=true
                it.e=true
            }
        }
    }

    override fun q() {
        super.q()
        viewfinderView = findViewById(R.id.viewfinderView)
        val resultImage: ImageView = findViewById(R.id.ivResult)
        ivBack = findViewById(R.id.scanBack)
        tvTip1 = findViewById(R.id.qrcodeScanTip1)
        tvTip2 = findViewById(R.id.qrcodeScanTip2)

        ivBack.dual {
            finish()
        }
    }

    /**
     * 识别回调
     */
    override fun d(result: hc.a_2<List<cb.a_2>>) {
        x.h = false
        if (result.e.size == 1) {
            ULogManager.i("QRCodeScanningActivity", result.e.get(0).a())
            returnScanResult(result.e.get(0).a())

        } else {
            val points: ArrayList<Point> = ArrayList()
            for (barcode: cb.a_2 in result.e) {
                barcode.b?.let {
                    points.add(
                        e_2.T(
                            it.centerX(),
                            it.centerY(),
                            result.a()?.width!!,
                            result.a()?.height!!,
                            viewfinderView?.width!!,
                            viewfinderView?.height!!
                        )
                    )
                }
                viewfinderView?.showResultPoints(points)
            }
            viewfinderView?.setOnItemClickListener { position ->
                returnScanResult(result.e.get(position).a())

            }
        }

    }


    open fun returnScanResult(result: String){
        val intent = Intent()
        intent.putExtra("SCAN_RESULT", result)
        setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

}
