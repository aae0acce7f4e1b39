package bridge

import android.content.Context
import com.lorreno.browser.core.BridgeCallback
import com.lorreno.browser.core.DWebView

/** Handles the page's bridge calls for the web activity. */
abstract class BridgeHandler {
    abstract fun handle(context: Context, webView: DWebView, data: String, callback: BridgeCallback)
}
