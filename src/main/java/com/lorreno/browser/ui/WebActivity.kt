/*
 * Screen that shows a web page in a DWebView taken from WebViewProvider, with a native bar for
 * title, back, close and an action button. onCreate obtains the view, adds it to the layout,
 * installs the chrome and page clients, registers the JS bridge, starts the plugins and loads
 * webUrl. onDestroy hands the view back. The page client sets needBackEvent and loadFailed, and
 * the back and close buttons read them to choose between asking the page via routerBack and
 * leaving. Lifecycle calls are forwarded to each plugin in JsManager1.jsPluginList, and page start
 * and end are reported with the URL minus its query.
 */
package com.lorreno.browser.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import bridge.BridgeHandler
import com.lorreno.browser.core.BaseWebViewClient
import com.lorreno.browser.core.BridgeCallback
import com.lorreno.browser.core.DWebView
import com.lorreno.browser.core.JsManager1
import com.lorreno.browser.core.WebViewProvider
import com.lorreno.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.umeng.logsdk.ULogManager
import config.FeatureFlags
import databinding.WebActivityBinding
import extensions.dual
import extensions.gone
import org.json.JSONObject
import services.ServiceHub
import tracking.PageTracker
import java.util.HashSet
import java.util.concurrent.TimeUnit

open class WebActivity : BaseActivity() {

    /**
     * Must be assigned before onCreate reads it, since it is lateinit. Its host is the only origin
     * granted location and media permissions.
     */
    lateinit var webUrl: String
    /**
     * When this is non-empty, page titles never replace it in the bar.
     */
    var webTitle: String? = null

    /**
     * Set by any resource error and cleared on each finished page. When the page handles Back
     * itself, this makes handleBack also close the screen.
     */
    private var loadFailed = false
    /**
     * Taken from the need_back_event=1 flag in the URL of the last finished page.
     */
    private var needBackEvent = false

    lateinit var webView: DWebView
    val binding by lazy { WebActivityBinding.inflate(layoutInflater) }
    /**
     * Distinct URLs behind the current history entry. Duplicates count once, and its size decides
     * whether the back button shows.
     */
    private val urlHistory = HashSet<String>()


    /**
     * Reads a JSON message from the page to set up the action button. Missing type means -1, and
     * missing isShow means true. For example, {"type":1,"title":"Share"} shows "Share", and a tap
     * replies "title" to the page. Type 2 calls the page's cancelOrder, type 3 dials a number, and
     * isShow false clears the button.
     */
    private val jsBridgeHandler = object : BridgeHandler() {
        override fun handle(
            context: Context, webView: DWebView, data: String, callback: BridgeCallback
        ) {
            val json = JSONObject(data)

            var type = -1;
            if (json.has("type")) {
                type = json.getInt("type")
            }
            var isShow = true;
            if (json.has("isShow")) {
                isShow = json.getBoolean("isShow")
            }
            if (isShow) {
                if (type != 2) {
                    if (type == 3) {
                        // phoneNum is required for type 3, since JSONObject.getString throws when
                        // the key is absent.
                        val phoneNum = json.getString("phoneNum")
                        binding.tvAction.text = "呼叫站务"
                        binding.tvAction.dual {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
                        }
                    } else {
                        if (json.has("title")) {
                            binding.tvAction.text = json.getString("title")
                            binding.tvAction.dual {
                                // The reply goes through webView.post, so it is queued on the web
                                // view's thread.
                                webView.post { callback.complete("title") }
                            }
                        } else if (json.has("imageBase64")) {
                            val imageBase64 = json.getString("imageBase64")
                            val decodeString: ByteArray = Base64.decode(imageBase64, Base64.DEFAULT)
                            val mutableBitmap: Bitmap? = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
                            val drawable = BitmapDrawable(resources, mutableBitmap)
                            binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            binding.tvAction.dual {
                                webView.post { callback.complete("image") }
                            }
                        }
                    }
                } else {
                    binding.tvAction.text = "取消订单"
                    binding.tvAction.dual {
                        webView.callJs("cancelOrder")
                    }
                }
            } else {
                // Hiding removes the text, the click handler and the icon together, so a stale tap
                // can't reach the page.
                binding.tvAction.text = null
                binding.tvAction.setOnClickListener(null)
                binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            ULogManager.i(TAG, title)
            // Titles containing the app host or equal to about:blank are blanked instead of shown.
            if (TextUtils.isEmpty(this@WebActivity.webTitle)) {
                if (title.contains("app-host.example") || "about:blank" == title) {
                    binding.tvTitle.text = null
                } else {
                    binding.tvTitle.text = title
                }
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden. Any lower value shows it and updates its progress.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }

        // Location is granted only to the host of webUrl, and false means the choice is not
        // remembered.
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?, callback: GeolocationPermissions.Callback?
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            //仅允许当前页面来源使用地理位置
            callback?.invoke(origin, isTrustedOrigin(origin), false)
        }

        // A same-host origin gets every resource it asked for. Any other origin is denied
        // outright.
        override fun onPermissionRequest(request: PermissionRequest) {
            ULogManager.i(TAG, "onPermissionRequest")
            if (isTrustedOrigin(request.origin?.toString())) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    override fun reportPageStart() {
        ServiceHub.getService(PageTracker::class.java)?.onPageStart(this, urlWithoutQuery)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewImpl(binding.root)

        ServiceHub.register(this)

        // The timing covers only obtaining and attaching the web view, and it is logged in
        // milliseconds.
        val startTime = System.nanoTime()

        webView = WebViewProvider.obtain(this)
        binding.root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        val costTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime).toString()
        ULogManager.d(TAG, costTime)

        // When the page asked for back events, close becomes a routerBack call to the page and
        // does not end the screen.
        binding.btnClose.setOnClickListener {
            if (needBackEvent) {
                webView.callJs("routerBack")
            } else {
                finish()
            }
        }
        binding.btnBack.setOnClickListener {
            handleBack()
        }
        binding.tvTitle.text = webTitle

        webView.webChromeClient = webChromeClient

        // A hideNativeNavbar=1 flag in the URL hides the bar, and a disabled feature flag hides it
        // regardless.
        if (webUrl.contains("hideNativeNavbar=1")) {
            binding.navBar.gone()
        } else {
            binding.navBar.visibility = View.VISIBLE
        }
        if (!FeatureFlags.getInstance().feature.isEnabled()) {
            binding.navBar.gone()
        }
        webView.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Recomputed on every finished page, so the flag follows the page now shown.
                needBackEvent = url != null && url.contains("need_back_event=1")
                ULogManager.i(TAG, "onPageFinished:$url")
                updateHistoryButton()
                loadFailed = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                loadFailed = true
            }
        }

        // The bridge is registered here and again in each onStart.
        JsManager1.addJsBridge(jsBridgeHandler)
        for (jsPlugin in JsManager1.jsPluginList) {
            jsPlugin.onCreate(this, binding)
        }
        // The analytics hook is given the URL just before the web view loads it.
        JSHookAop.loadUrl(webView, webUrl)
        webView.loadUrl(webUrl)
    }

    override fun onStart() {
        super.onStart()
        JsManager1.addJsBridge(jsBridgeHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity's chrome client before the view goes back to WebViewProvider.
        webView.webChromeClient = null
        for (jsPlugin in JsManager1.jsPluginList) {
            jsPlugin.onDestroy(this)
        }
        WebViewProvider.release(webView)

    }

    /**
     * The Back key goes through handleBack. Every key returns false, and super is not called.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // 先拦截返回事件
                handleBack()
                return false
            }
        }
        return false
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        super.onPause()
        webView.onPause()
        for (jsPlugin in JsManager1.jsPluginList) {
            jsPlugin.onPause(this, binding)
        }
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        webView.onResume()
        for (jsPlugin in JsManager1.jsPluginList) {
            jsPlugin.onResume(this, binding)
        }
    }


    override fun reportPageEnd() {
        ServiceHub.getService(PageTracker::class.java)?.onPageEnd(this, urlWithoutQuery)
    }

    /**
     * When the page owns Back, routerBack is sent, and the screen also closes only if the last
     * load failed. Otherwise, with no history it closes. For example, at index 1 over [data page,
     * https page], goBack lands on index 0, and because the data URL has no host the screen
     * closes.
     */
    fun handleBack() {
        if (needBackEvent) {
            webView.callJs("routerBack")
            if (loadFailed) {
                finish()
            }
        } else {
            if (!webView.canGoBack()) {
                finish()
                return
            }
            webView.goBack()
            val copyBackForwardList = webView.copyBackForwardList()
            if (copyBackForwardList.currentIndex == 0) {
                val currentItem = copyBackForwardList.currentItem
                val parse = Uri.parse(currentItem?.url)
                val host = parse.host
                if (host.isNullOrBlank()) {
                    finish()
                }
            }
        }
        updateHistoryButton()
    }

    /**
     * Only entries before the current index count, and the bare base64 data URL is skipped. With
     * none left the button becomes INVISIBLE, so the bar layout keeps its space.
     */
    fun updateHistoryButton() {
        val copyBackForwardList = webView.copyBackForwardList()
        urlHistory.clear()
        for (i in 0 until copyBackForwardList.currentIndex) {
            val item = copyBackForwardList.getItemAtIndex(i)
            val url = item.url
            ULogManager.i(TAG, "index:$i url:$url")
            if ("data:text/html;charset=utf-8;base64," != url) {
                urlHistory.add(url)
            }
        }
        ULogManager.i(TAG, "currentIndex:" + copyBackForwardList.currentIndex)
        ULogManager.i(TAG, "history:" + urlHistory.size)
        if (urlHistory.size <= 0) {
            binding.btnBack.visibility = View.INVISIBLE
        } else {
            binding.btnBack.visibility = View.VISIBLE
        }
    }


    private fun isTrustedOrigin(origin: String?): Boolean {
        val host = Uri.parse(origin ?: return false).host
        return !host.isNullOrBlank() && host == Uri.parse(webUrl).host
    }

    /**
     * Open so subclasses can wrap the web content before it becomes the content view.
     */
    open fun setContentViewImpl(webContent: View) {
        setContentView(webContent)
    }

    val urlWithoutQuery: String
        get() {
            if (webUrl.contains("?")) {
                return webUrl.substring(0, webUrl.indexOf("?"))
            }
            return webUrl
        }

    companion object {
        const val TAG = "WebActivity"
    }
}
