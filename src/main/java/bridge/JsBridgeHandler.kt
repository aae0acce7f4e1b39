package bridge

import android.content.Context
import com.lorreno.browser.core.DWebView
import com.lorreno.browser.core.JsCallback

/** Handles the page's bridge calls for the web fragment. */
abstract class JsBridgeHandler {
    abstract fun handle(context: Context, webView: DWebView, data: String, callback: JsCallback?)
}
