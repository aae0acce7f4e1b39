package com.lorreno.browser.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import bridge.BridgeHandler
import bridge.JsBridgeHandler
import org.json.JSONObject

/**
 * The browser module's web view with its JS bridge: the page calls `window.bridge.call(data,
 * callback)`; the registered handler (JsManager1's or JsBridgeRegistry's) acts on the data and may
 * answer, which calls the page's callback function. Only pages on the host of the first URL
 * loaded (the page the app opened) reach the handlers. callJs calls a page function.
 */
@SuppressLint("SetJavaScriptEnabled")
open class DWebView(context: Context) : WebView(context) {

    /** The host of the page the app opened. */
    private var appHost: String? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(this, "bridge")
    }

    override fun loadUrl(url: String) {
        if (appHost == null) appHost = Uri.parse(url).host
        super.loadUrl(url)
    }

    /** Calls the page function [method] with the arguments as JS strings. */
    fun callJs(method: String, vararg args: String) {
        evaluateJavascript(method + args.joinToString(",", "(", ")") { JSONObject.quote(it) }, null)
    }

    @JavascriptInterface
    fun call(data: String, callback: String?) {
        post {
            if (Uri.parse(url ?: return@post).host != appHost) return@post
            val answer = BridgeCallback { result -> if (callback != null) callJs(callback, result) }
            JsManager1.bridgeHandler?.handle(context, this, data, answer)
            JsBridgeRegistry.handler?.handle(context, this, data, answer)
        }
    }
}
