package com.lorreno.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.manager.e_2
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity
import com.umeng.logsdk.ULogManager
import extensions.dual

/**
 * mlkit扫码页面
 */
class QRCodeScanningActivity : QRCodeCameraScanActivity() {


    lateinit var ivResult: ImageView
    lateinit var ivBack : ImageView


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
            j = w
            o?.d = w != null
        }
    }


    override fun onBackPressed() {
        //   显示识别结果点时，返回键清除结果图片并重新开始识别
        if (y.isShowPoints) {
            ivResult.setImageResource(0)
            y.showScanner()
            x.h = true
        } else {
            super.onBackPressed()
        }
    }

    override fun q() {
        super.q()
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
    override fun d(result: hc.a_2<List<cb.a_2>>) {
        x.h = false
        if (result.e.size == 1) {
            ULogManager.i("QRCodeScanningActivity", result.e.get(0).a())
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", result.e.get(0).a())
            setResult(Activity.RESULT_OK, intent)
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
                            y?.width!!,
                            y?.height!!
                        )
                    )
                }
                y?.showResultPoints(points)
            }
            y?.setOnItemClickListener { position ->
                val intent = Intent()
                intent.putExtra("SCAN_RESULT", result.e.get(position).a())
                setResult(Activity.RESULT_OK, intent)
            }
        }

    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

}
