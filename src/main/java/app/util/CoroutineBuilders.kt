@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.BlockingCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyDeferredCoroutine
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.hasCopyableElements
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.unboxState

/**
 * Creates a coroutine and returns its future result as a [Deferred].
 */
public fun CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Any?
): Deferred<Any?> {
    val newContext = newCoroutineContext(context)
    // A lazy coroutine keeps block and runs nothing until it is started or awaited. Otherwise it
    // is active from creation.
    val coroutine = if (start.isLazy)
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<Any?>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * Wraps the exception so that throwOnFailure rethrows it.
 */
fun toFailure(exception: Throwable): Any = Result.Failure(exception)

public fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    // This is the same split as in async: a lazy job holds block until it is started.
    val coroutine = if (start.isLazy)
        LazyStandaloneCoroutine(newContext, block) else
        StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}


/**
 * Runs a new coroutine and blocks the current thread until its completion.
 * Throws [InterruptedException] and cancels the coroutine if the thread is interrupted while waiting.
 */
public fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (contextInterceptor == null) {
        // create or use private event loop if no dispatcher is specified
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // use the thread-local event loop if one exists, without creating one
        eventLoop = ThreadLocalEventLoop.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    // process the event loop on this thread until the coroutine completes
    coroutine.eventLoop?.incrementUseCount()
    try {
        while (true) {
            // Thread.interrupted() clears the flag. The coroutine is cancelled with the same
            // InterruptedException before that exception is thrown.
            if (Thread.interrupted()) throw InterruptedException().also { coroutine.cancelCoroutine(it) }
            // Without an event loop there is no timed work, so the wait has no time limit.
            val parkNanos = coroutine.eventLoop?.processNextEvent() ?: Long.MAX_VALUE
            // Completion is checked after processing events and before parking, so a coroutine
            // finished by those events does not park the thread.
            if (coroutine.isCompleted) break
            LockSupport.parkNanos(coroutine, parkNanos)
        }
    } finally {
        // This pairs with the increment above, even when the loop exits through interruption.
        coroutine.eventLoop?.decrementUseCount()
    }
    // A failed coroutine rethrows its cause here instead of returning a value.
    val state = coroutine.state.unboxState()
    (state as? CompletedExceptionally)?.let { throw it.cause }
    @Suppress("UNCHECKED_CAST")
    return state as T
}

/**
 * Throws the exception held by [value] if it is a failed result.
 */
fun throwOnFailure(value: Any?) { if (value is Result.Failure) throw value.exception }

/**
 * Calls the specified suspending block with a given [context], suspends until it completes, and returns
 * the result.
 */
public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        // compute new context
        val oldContext = uCont.context
        // Copyable elements are merged through foldCopies. Otherwise plain plus is used, and
        // elements of context override those of oldContext.
        val newContext = if (!context.hasCopyableElements()) oldContext + context else foldCopies(oldContext, context, false)
        newContext.ensureActive()
        // FAST PATH #1 -- new context is the same as the old one
        if (newContext === oldContext) {
            val coroutine = ScopeCoroutine(newContext, uCont)
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        // FAST PATH #2 -- the new dispatcher is the same as the old one (something else changed)
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            // There are changes in the context, so this thread needs to be updated
            val oldValue = updateThreadContext(newContext, null)
            try {
                return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
        }
        // SLOW PATH -- use new dispatcher
        val coroutine = DispatchedCoroutine(newContext, uCont)
        // With a different dispatcher the block is started through it, and getResult returns
        // either the value or COROUTINE_SUSPENDED.
        block.startCoroutineCancellable(coroutine, coroutine)
        coroutine.getResult()
    }
}
