package com.ralveza.pagehelper

/**
 * What a loaded page tells the list: nothing to report, or a failure text (e.g. no more pages).
 */
sealed class PageStatus {
    object Empty : PageStatus()
    class Failure(val msg: String) : PageStatus()
}
