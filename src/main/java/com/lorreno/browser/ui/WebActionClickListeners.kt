/*
 * Click listeners for the web fragment's action button: one calls the page's cancelOrder function,
 * one opens the dialer with the station number, and two answer the page's bridge callback with
 * "title" or "image".
 */
package com.lorreno.browser.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.lorreno.browser.core.DWebView
import com.lorreno.browser.core.JsCallback

/** The web fragment's action button, as the page set it up (the same acts as WebActivity's). */
class CancelOrderClickListener(private val webView: DWebView) : View.OnClickListener {
    override fun onClick(v: View) = webView.callJs("cancelOrder")
}

class CallStationClickListener(private val fragment: Fragment, private val phoneNum: String) : View.OnClickListener {
    override fun onClick(v: View) = fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
}

class TitleActionClickListener(private val webView: DWebView, private val callback: JsCallback?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Posting runs the answer on the web view's UI thread; a null callback does nothing.
        webView.post { callback?.complete("title") }
    }
}

class ImageActionClickListener(private val webView: DWebView, private val callback: JsCallback?) : View.OnClickListener {
    override fun onClick(v: View) {
        webView.post { callback?.complete("image") }
    }
}
