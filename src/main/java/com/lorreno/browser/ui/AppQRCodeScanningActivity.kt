/*
 * App-specific scan screen that reuses BarcodeScanningActivity's flow, changing only its
 * resources, tips and result key. Resources are pinned to the device's stable density with a font
 * scale of 1, so the layout ignores user display and font size settings. Tip texts come from
 * intent extras, and result text is returned under "key_result_qrcode".
 */
package com.lorreno.browser.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.lorreno.barcode.BarcodeScanningActivity
import com.lorreno.browser.R

class AppQRCodeScanningActivity : BarcodeScanningActivity() {
    /**
     * Runs on every resource lookup. When the density differs from DENSITY_DEVICE_STABLE, the
     * configuration is forced to it. scaledDensity is then recomputed as density times 1, so
     * density 3.0 gives scaledDensity 3.0.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
            res.configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        res.configuration.fontScale = 1f //1 设置正常字体大小的倍数
        res.displayMetrics.scaledDensity =
            res.displayMetrics.density * res.configuration.fontScale
        res.updateConfiguration(res.configuration, res.displayMetrics)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing tip1 falls back to the default string, while an explicit empty string hides
        // it. tip2 has no fallback, so missing or empty hides that line.
        var tip1: String? = intent.getStringExtra("key_result_qrcode_tip1")
        val tip2: String? = intent.getStringExtra("key_result_qrcode_tip2")
        if (tip1 == null) {
            tip1 = getString(R.string.activity_qrcode_scan_qrcode_tip1)
        }

        if (TextUtils.isEmpty(tip1)) {
            tvTip1.visibility = View.GONE
        } else {
            tvTip1.text = tip1
            tvTip1.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(tip2)) {
            tvTip2.visibility = View.GONE
        } else {
            tvTip2.text = tip2
            tvTip2.visibility = View.VISIBLE
        }
    }

    /**
     * Same flow as the parent, but the caller reads the text from "key_result_qrcode".
     */
    override fun returnScanResult(result: String) {
        val intent = Intent()
        intent.putExtra("key_result_qrcode", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
