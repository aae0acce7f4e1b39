/*
 * Top-level helpers for three jobs: coroutine plumbing that builds jobs and starts suspend lambdas
 * through hand-made continuations, Android location checks, and typed readers of JVM system
 * properties. The file-level suppression lets the code reach internal members of
 * kotlinx.coroutines and the Kotlin runtime, such as JobImpl and the continuation base classes.
 * The property readers form a chain: the Int reader delegates to the Long reader, and the Long and
 * Boolean readers both go through getSystemProperty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Creates a new [CompletableJob] without a parent; [parent] and [mask] are ignored.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
public fun Job(parent: Job?, mask: Int): CompletableJob = JobImpl(null)

/**
 * Creates an unintercepted continuation that, when resumed, runs this suspending function
 * with [receiver] and reports its result to [completion].
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineFrom(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
        when (this) {
            is BaseContinuationImpl ->
                this.create(receiver, completion)
            else -> {
                // The completion's context picks the base class: RestrictedContinuationImpl only
                // accepts an empty context, while ContinuationImpl carries a real one for
                // interception.
                val context = completion.context
                // State machine: label 0 starts the function, label 1 passes its result on
                when {
                    context === EmptyCoroutineContext -> object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                        private var label = 0

                        override fun invokeSuspend(result: Result<Any?>): Any? =
                            when (label) {
                                0 -> {
                                    label = 1
                                    // A failure passed to the first resume is rethrown here,
                                    // before the function runs; otherwise the function's return
                                    // value, a result or the suspension marker, is what
                                    // invokeSuspend returns.
                                    result.getOrThrow()
                                    (this@createCoroutineFrom as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                                }
                                1 -> {
                                    // After this the label is 2, so any further resume reaches the
                                    // error branch.
                                    label = 2
                                    result.getOrThrow()
                                }
                                else -> error("This coroutine had already completed")
                            }
                    }
                    else -> object : ContinuationImpl(completion as Continuation<Any?>, context) {
                        // Same state machine as the restricted variant; only the base class and
                        // the kept context differ.
                        private var label = 0

                        override fun invokeSuspend(result: Result<Any?>): Any? =
                            when (label) {
                                0 -> {
                                    label = 1
                                    result.getOrThrow()
                                    (this@createCoroutineFrom as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                                }
                                1 -> {
                                    label = 2
                                    result.getOrThrow()
                                }
                                else -> error("This coroutine had already completed")
                            }
                    }
                }
            }
        }

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation itself.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.interceptContinuation(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * The cast assumes LOCATION_SERVICE yields a LocationManager; the result reflects only the GPS
 * provider, not other location providers.
 */
public fun Context.isGpsEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
        LocationManager.GPS_PROVIDER
    )

/**
 * NEW_TASK is required when the receiver is not an Activity, such as an application context.
 */
public fun Context.openLocationSettings() = startActivity(
    Intent(
        Settings.ACTION_LOCATION_SOURCE_SETTINGS
    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
)

/**
 * Bounds widen to Long and the result narrows back to Int, which cannot overflow because both
 * bounds are Ints.
 */
public fun getSystemPropertyInt(name: String, defaultValue: Int, min : Int = 1, max : Int = Int.MAX_VALUE) : Int =
        getSystemPropertyLong(name, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()

public fun getSystemPropertyLong(name: String, defaultValue: Long, min : Long = 1, max : Long = Long.MAX_VALUE): Long {
    // An absent or unreadable property returns defaultValue as is, without the range check.
    val value = getSystemProperty(name) ?: return defaultValue
    // A value such as "abc" throws IllegalStateException.
    val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
    // With the default min of 1, a property value "0" fails this check and throws
    // IllegalStateException.
    check(parsed in min..max) {
        "System property '$name' should be in range $min..$max, but is '$parsed'"
    }
    return parsed
}

public fun getSystemProperty(name: String): String? {
    return try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        // A SecurityException makes the property look absent, so callers fall back to their
        // defaults.
        null
    }
}
public fun getSystemPropertyBoolean(name: String, defaultValue: Boolean): Boolean {
    // Any present value other than a case-insensitive "true" gives false; defaultValue applies
    // only when the property is absent.
    return getSystemProperty(name)?.toBoolean() ?: defaultValue
}
