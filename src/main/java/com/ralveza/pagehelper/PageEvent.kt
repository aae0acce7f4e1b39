/*
 * The three states a page load can report: in progress, data with extras, or failure.
 */
package com.ralveza.pagehelper

sealed class PageEvent<T> {
    class Loading<T>(val msg: String, val endOfPaging: Boolean) : PageEvent<T>() {
        constructor() : this("", false)
    }
    class Success<T>(val data: T, val extra: VmExtra) : PageEvent<T>()
    class Error<T>(val t: Throwable, val canRetry: Boolean) : PageEvent<T>()
}
