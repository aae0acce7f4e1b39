/*
 * Closed set of page outcomes: a failure carrying a message, or empty.
 */
package com.ralveza.pagehelper

sealed class PageResult{
    class Failure(val msg: String = ""): PageResult()
    object Empty : PageResult()
}
