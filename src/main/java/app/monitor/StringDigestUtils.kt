/*
 * Hashes strings or byte arrays with the algorithm that ByteUtils.algorithmName returns, then
 * renders the digest with ByteUtils.toHex, reporting failures to ExceptionReporter instead of
 * throwing them. digestHex builds on digestBytes, while digestToHex repeats the same steps inline
 * for raw bytes. The other helpers bind a SpannableBuilder to a TextView and resume or start
 * coroutines inside a context's thread-local elements, using internal kotlinx.coroutines APIs that
 * the file-level suppression opens up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import android.widget.TextView
import app.concurrent.SpannableBuilder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * 字符串摘要、富文本及协程恢复相关的工具函数。
 */
object StringDigestUtils {

    /**
     * 计算字符串的摘要并转为十六进制字符串；输入为 null 时返回 null，出错时上报异常。
     */
    @JvmStatic
    fun digestHex(input: String?): String? {
        // A null input returns before any hashing, so nothing is reported.
        if (input == null) return null
        val buffer: ByteArray? = try {
            digestBytes(input)
        } catch (e: Throwable) {
            ExceptionReporter.report(e, "MD5", "gmb")
            // After the failure is reported, toHex still runs, on an empty array.
            ByteArray(0)
        }
        var hex: String? = null
        try {
            hex = ByteUtils.toHex(buffer)
        } catch (e: Throwable) {
            ExceptionReporter.report(e, "ut", "h2s")
        }
        // hex stays null when toHex throws, so the caller gets null for a conversion failure.
        return hex
    }

    /**
     * 计算任意 ByteArray 的摘要并转为十六进制字符串；出错时上报异常。
     */
    @JvmStatic
    fun digestToHex(bytes: ByteArray?): String? {
        // The name is resolved outside the try, so an exception from algorithmName propagates to
        // the caller instead of being reported.
        val algorithm = ByteUtils.algorithmName("ETUQ1")
        val digest: ByteArray? = try {
            // A null bytes argument fails inside update and is reported like any other error,
            // which leaves the digest null.
            MessageDigest
                .getInstance(algorithm)
                .apply { update(bytes) }
                .digest()
        } catch (e: Throwable) {
            ExceptionReporter.report(e, "MD5", "gmb")
            null
        }
        var hex: String? = null
        try {
            hex = ByteUtils.toHex(digest)
        } catch (e: Throwable) {
            ExceptionReporter.report(e, "ut", "h2s")
        }
        return hex
    }

    /**
     * 用 [SpannableBuilder] 构建富文本并设置到 [view] 上。
     */
    @JvmStatic
    fun setRichText(view: TextView, init: SpannableBuilder.() -> Unit) {
        val builder = SpannableBuilder(view, view.context)
        builder.init()
        // The text is assigned only after init has run, so the view receives the finished
        // spannable in one step.
        view.text = builder.spannable
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun digestBytes(input: String?): ByteArray? {
        if (input == null) return null
        // getInstance returns a fresh MessageDigest on each call, so concurrent callers share no
        // digest state.
        return MessageDigest.getInstance(
            ByteUtils.algorithmName(
                "ETUQ1"
            )
        ).run {
            // The bytes from ByteUtils.toBytes are what get hashed, so its encoding determines the
            // digest.
            update(ByteUtils.toBytes(input))
            digest()
        }
    }

    /**
     * 取出 [task] 的结果并恢复 [continuation]；[dispatched] 为 true 时在其线程上下文中恢复。
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    internal fun <T> resumeWithResult(
        task: DispatchedTask<in T>,
        continuation: Continuation<in T>,
        dispatched: Boolean
    ) {
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        // A non-null exceptional result wins; otherwise the successful value is read from the same
        // state.
        val result = if (exception != null) Result.failure<T>(exception) else Result.success(task.getSuccessfulResult<T>(state))

        when {
            dispatched -> {
                // Precondition: when dispatched is true, continuation must be a
                // DispatchedContinuation, or this cast throws ClassCastException.
                val dispatchedContinuation = continuation as DispatchedContinuation<T>
                val inner = dispatchedContinuation.continuation
                val context = inner.context
                val oldValue = updateThreadContext(context, dispatchedContinuation.countOrElement)
                // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched
                // completion to track.
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    inner.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    dispatchedContinuation.continuation.resumeWith(result)
                } finally {
                    // The thread context is restored here unless an undispatched completion exists
                    // and clearThreadContext returns false, in which case restoration is left to
                    // that completion.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            }
            else -> continuation.resumeWith(result)
        }
    }

    /**
     * 在 [context] 的线程上下文中不经调度地启动 [block]，结束后恢复原线程上下文。
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T, V> callWithContext(
        context: CoroutineContext,
        receiver: V,
        countOrElement: Any?,
        block: suspend (V) -> T
    ): T =
            suspendCoroutineUninterceptedOrReturn { uCont ->
                val oldValue = updateThreadContext(context, countOrElement)
                try {
                    (block as Function2<V, Continuation<T>, Any?>).invoke(receiver, StackFrameContinuation(uCont, context))
                } finally {
                    // This runs as soon as block returns or reaches its first suspension, so the
                    // thread context covers only the synchronous part of block.
                    restoreThreadContext(context, oldValue)
                }
            }

    @JvmStatic
    fun isActiveState(state: Int) = when (state) {
        1, 2 -> true
        else -> false
    }

}
