/*
 * Hosts a pooled DWebView in a fragment whose native bar holds a title, a progress bar, a
 * history-back button and an action button that page script can set up. onCreateView injects
 * routing values, obtains and attaches the view, wires the page and chrome clients and the JS
 * bridge, then loads webUrl. onDestroy detaches the chrome client and returns the view to the
 * pool. Each finished page rebuilds historyUrls from the WebView's back/forward list, and that set
 * decides whether the history button shows. Pause and resume are forwarded to the WebView and to
 * the page tracker, keyed by webUrl without its query.
 */
package com.lorreno.browser.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import bridge.JsBridgeHandler

import com.lorreno.browser.core.DWebView
import com.lorreno.browser.core.JsCallback
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.umeng.logsdk.ULogManager

import extensions.gone
import extensions.onClick

import java.util.HashSet
import java.util.concurrent.TimeUnit

import org.json.JSONObject

open class WebFragment : base.BaseFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    var title: String? = null

    /**
     * Read straight after injection in onCreateView, so reading it before anything assigns it
     * throws.
     */
    lateinit var webUrl: String

    /**
     * Set by onReceivedError and cleared again in onPageFinished.
     */
    var errorOccurred: Boolean = false
    /**
     * Recomputed from each finished URL; when true, pressing history-back at the first entry
     * closes the activity.
     */
    var needBackEvent: Boolean = false
    lateinit var webView: DWebView
    val binding by lazy { databinding.FragmentWebBinding.inflate(layoutInflater) }
    /**
     * URLs of the entries before the current one; a set, so repeated visits to one URL count once.
     */
    val historyUrls: HashSet<String> =
        HashSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 先注入参数
        routing.Router.inject(this)

        // Times pool retrieval plus attaching the view, logged in milliseconds.
        val start = System.nanoTime()
        webView = com.lorreno.browser.core.WebViewPool.obtain(requireActivity())
        binding.root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        ULogManager.d(logTag, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start).toString())

        // 点击返回键直接返回
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // 返回键
        binding.historyBackButton.setOnClickListener {
            val webBackForwardList = webView.copyBackForwardList()
            val currentIndex = webBackForwardList.currentIndex
            // An index above zero means an earlier entry exists; both branches below step back by
            // exactly one.
            if (currentIndex > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.goBack()
                } else {
                    // 计算后退距离为负数
                    webView.goBackOrForward(-1)
                }
            } else {
                if (needBackEvent) {
                    requireActivity().finish()
                } else {
                    // If webUrl is in the set, only that entry is dropped and the activity stays
                    // open; otherwise the set is emptied, the button is refreshed and the activity
                    // finishes.
                    if (!historyUrls.remove(webUrl)) {
                        historyUrls.clear()
                        updateHistoryVisibility()
                        requireActivity().finish()
                    }
                }
            }
        }

        // 设置title
        binding.titleText.text = title

        webView.webChromeClient = chromeClient

        // Plain substring check, so the flag is honoured anywhere in the URL.
        if (webUrl.contains("hideNativeNavbar=1")) {
            binding.navBar.gone()
        } else {
            binding.navBar.visibility = View.VISIBLE
        }

        // 自定义WebView Client
        webView.webViewClient = object : com.lorreno.browser.core.BaseWebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                needBackEvent = url?.contains("need_back_event=1") == true
                ULogManager.i(logTag, "onPageFinished:$url")
                updateHistoryVisibility()
                // 重置errorOccurred
                errorOccurred = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // 页面发生错误，记录该错误
                errorOccurred = true
            }
        }

        // Registered here and again in onStart, so the handler is re-registered every time the
        // fragment restarts.
        com.lorreno.browser.core.JsBridgeRegistry.register(jsBridgeHandler)

        JSHookAop.loadUrl(webView, webUrl)
        webView.loadUrl(webUrl)

        return binding.root
    }

    /**
     * Rebuilds historyUrls from entries 0 up to, but not including, currentIndex. Example: entries
     * [A, the bare base64 data URL, C] with currentIndex 2 leave {A}, so the button shows.
     */
    fun updateHistoryVisibility() {
        val webBackForwardList = webView.copyBackForwardList()
        historyUrls.clear()
        val currentIndex: Int = webBackForwardList.currentIndex
        for (i in 0 until currentIndex) {
            val item: WebHistoryItem = webBackForwardList.getItemAtIndex(i)
            val url = item.url
            ULogManager.i(logTag, "index:$i url:$url")
            if ("data:text/html;charset=utf-8;base64," != url) {
                historyUrls.add(url)
            }
        }
        ULogManager.i(
            logTag, "currentIndex:" + webBackForwardList.currentIndex
        )
        ULogManager.i(logTag, "history:" + historyUrls.size)

        // INVISIBLE rather than GONE keeps the button's space in the bar.
        if (historyUrls.size <= 0) {
            binding.historyBackButton.visibility = View.INVISIBLE
        } else {
            binding.historyBackButton.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared before recycling so the pooled view no longer calls back into this fragment's
        // binding.
        webView.webChromeClient = null
        com.lorreno.browser.core.WebViewPool.recycle(webView)
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        routing.Router.get(tracking.PageTracker::class.java)?.onPagePause(requireActivity(), getUrlWithoutQuery());
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        routing.Router.get(tracking.PageTracker::class.java)?.onPageResume(requireActivity(), getUrlWithoutQuery());
    }

    override fun onStart() {
        super.onStart()
        com.lorreno.browser.core.JsBridgeRegistry.register(jsBridgeHandler)
    }

    /**
     * Keeps everything before the first '?'; "a/b?x=1&y=2" becomes "a/b", and a URL without '?' is
     * returned unchanged.
     */
    fun getUrlWithoutQuery(): String {
        if (webUrl.contains("?")) {
            val queryIndex = webUrl.indexOf("?")
            return webUrl.substring(0, queryIndex)
        }
        return webUrl
    }

    val jsBridgeHandler: JsBridgeHandler = object : JsBridgeHandler() {
        override fun handle(context: Context, webView: DWebView, data: String, callback: JsCallback?) {
            // Throws JSONException if the bridge sends text that is not a JSON object.
            val jsonObject = JSONObject(data)
            // Missing type becomes -1 and missing isShow becomes true, so a message with only a
            // title shows a titled button.
            val type = if (jsonObject.has("type")) jsonObject.getInt("type") else -1
            val isShow = if (jsonObject.has("isShow")) jsonObject.getBoolean("isShow") else true
            if (isShow) {
                when (type) {
                    2 -> {
                        binding.actionText.text = "取消订单"
                        binding.actionText.onClick(CancelOrderClickListener(webView))
                    }
                    3 -> {
                        // getString throws when phoneNum is absent, leaving the button unchanged.
                        val phoneNum = jsonObject.getString("phoneNum")
                        binding.actionText.text = "呼叫站务"
                        binding.actionText.onClick(CallStationClickListener(this@WebFragment, phoneNum))
                    }
                    else -> {
                        // title wins over imageBase64; a message with neither leaves the button as
                        // it was.
                        if (jsonObject.has("title")) {
                            binding.actionText.text = jsonObject.getString("title")
                            binding.actionText.onClick(TitleActionClickListener(webView, callback))
                        } else if (jsonObject.has("imageBase64")) {
                            var base64 = jsonObject.getString("imageBase64")
                            //将base64转换为byte数组
                            val bytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
                            //调用BitmapFactory.decodeByteArray将刚才的byte数组转换为bitmap对象
                            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            val drawable = BitmapDrawable(resources, bitmap)
                            binding.actionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                            binding.actionText.onClick(ImageActionClickListener(webView, callback))
                        }
                    }
                }
            } else {
                // Hiding clears the text, the click listener and any image, undoing every branch
                // above.
                binding.actionText.setText(null)
                binding.actionText.setOnClickListener(null)
                binding.actionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    val chromeClient: WebChromeClient = object : WebChromeClient() {

        /**
         * 询问用户是否允许H5申请定位
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            // With no host activity the request is denied at once; the elvis to Unit only makes
            // the expression's type fit.
            val host = activity ?: return callback?.invoke(origin, false, false) ?: Unit
            // Each outcome passes retain = false, so the page is asked again on its next request;
            // dismissing the dialog also counts as a refusal.
            android.app.AlertDialog.Builder(host)
                .setMessage("$origin 请求获取您的位置")
                .setPositiveButton("允许") { _, _ -> callback?.invoke(origin, true, false) }
                .setNegativeButton("拒绝") { _, _ -> callback?.invoke(origin, false, false) }
                .setOnCancelListener { callback?.invoke(origin, false, false) }
                .show()
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is removed from layout; any lower value shows it again, so a new load
            // brings it back.
            if (newProgress == 100) {
                //加载完毕进度条消失
                binding.progressBar.visibility = View.GONE
            } else {
                //更新进度
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }


        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            ULogManager.i(logTag, title)
            // The page title is used only when routing supplied no title of its own.
            if (TextUtils.isEmpty(this@WebFragment.title)) {
                // 域名作为title舍弃
                if (title.contains("stationapp.example") || "about:blank" == title) {
                    binding.titleText.text = null
                } else {
                    binding.titleText.text = title
                }
            }
        }
    }
}
