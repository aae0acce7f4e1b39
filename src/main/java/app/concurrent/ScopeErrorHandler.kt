/*
 * Coroutine exception handler that logs each uncaught coroutine failure at debug level under the
 * given tag and does nothing else; the caller supplies the handler key.
 */
package app.concurrent

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 用于协程作用域的异常拦截。
 */
class ScopeErrorHandler(key: CoroutineExceptionHandler.Key, private val tag: String)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d(tag, "scope error.", exception)
    }

}
