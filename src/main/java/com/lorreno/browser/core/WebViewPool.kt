package com.lorreno.browser.core

import android.content.Context
import android.view.ViewGroup

/** Web views for the web screens: obtain one, recycle it when the screen goes. */
object WebViewPool {
    @JvmStatic
    fun obtain(context: Context): DWebView = DWebView(context)

    @JvmStatic
    fun recycle(webView: DWebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }
}

/** The web activity's names for the same pool. */
object WebViewProvider {
    @JvmStatic
    fun obtain(context: Context): DWebView = WebViewPool.obtain(context)

    @JvmStatic
    fun release(webView: DWebView) = WebViewPool.recycle(webView)
}
