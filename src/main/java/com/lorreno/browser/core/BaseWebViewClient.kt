package com.lorreno.browser.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Loads http(s) pages in the view; other schemes (tel:, a map app's) go to the app that handles them. */
open class BaseWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this scheme; stay on the current page.
        }
        return true
    }
}
