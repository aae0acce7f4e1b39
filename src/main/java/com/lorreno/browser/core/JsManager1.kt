package com.lorreno.browser.core

import bridge.BridgeHandler

/** The web activity's bridge handler (the screen on top adds its own) and the plugins of the web screen. */
object JsManager1 {
    var bridgeHandler: BridgeHandler? = null
        private set

    @JvmStatic
    val jsPluginList: MutableList<JsPlugin> = mutableListOf()

    @JvmStatic
    fun addJsBridge(handler: BridgeHandler) {
        bridgeHandler = handler
    }
}
