package com.lorreno.browser.core

import bridge.JsBridgeHandler

/** The web fragment's bridge handler (the fragment shown last registers its own). */
object JsBridgeRegistry {
    var handler: JsBridgeHandler? = null
        private set

    @JvmStatic
    fun register(handler: JsBridgeHandler) {
        this.handler = handler
    }
}
