package com.lorreno.browser.core

/** The answer to the page for one bridge call. */
fun interface BridgeCallback {
    fun complete(result: String)
}

/** The fragment's name for the same callback. */
typealias JsCallback = BridgeCallback
