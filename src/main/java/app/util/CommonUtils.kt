@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.text.TextUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import pair.DecimalParts

fun cancelWithCause(receiveChannel: ReceiveChannel<*>, cause: Throwable?) {
    // A null cause cancels without an exception. A CancellationException is passed on as is, and
    // any other cause is wrapped first.
    val cancellationException = cause?.let { e ->
        if (e is CancellationException) e else kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
    }
    receiveChannel.cancel(cancellationException)
}

fun formatTwoDecimals(value: Double): String {
    // The separator follows the default locale, so 3.456 can come out as "3.46" or "3,46".
    return "%.2f".format(Locale.getDefault(), value)
}

fun emptyIfNull(text: String?): String {
    return if (text == null || TextUtils.isEmpty(text)) "" else text
}

/**
 * Last element of the progression from [start] towards [end] with the given [step].
 */
fun lastInProgression(start: Int, end: Int, step: Int): Int = when {
    // Example: start 0, end 10, step 3 gives 10 - (1 - 0) = 9, the last of 0, 3, 6, 9. When start
    // is already at or past end, end is returned as is.
    step > 0 -> if (start >= end) end else end - (end.floorMod(step) - start.floorMod(step)).floorMod(step)
    // Example: start 10, end 0, step -3 gives 0 + (1 - 0) = 1, the last of 10, 7, 4, 1.
    step < 0 -> if (start <= end) end else end + (start.floorMod(-step) - end.floorMod(-step)).floorMod(-step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Constant for a short date style.
 */
const val DATE_PATTERN_SHORT = java.text.DateFormat.SHORT

/**
 * Constant for a medium date style.
 */
const val DATE_PATTERN_MEDIUM = java.text.DateFormat.MEDIUM

/**
 * Constant for a long date style.
 */
const val DATE_PATTERN_LONG = java.text.DateFormat.LONG

/**
 * Constant for a full date style.
 */
const val DATE_PATTERN_FULL = java.text.DateFormat.FULL

/**
 * Constant for a short time style.
 */
const val TIME_PATTERN_SHORT = java.text.DateFormat.SHORT

/**
 * Constant for a medium time style.
 */
const val TIME_PATTERN_MEDIUM = java.text.DateFormat.MEDIUM

/**
 * Constant for a long time style.
 */
const val TIME_PATTERN_LONG = java.text.DateFormat.LONG

/**
 * Constant for a full time style.
 */
const val TIME_PATTERN_FULL = java.text.DateFormat.FULL

fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
    val dateFormat = when (dateStyle) {
        DATE_PATTERN_FULL -> "EEEE, MMMM d, yyyy"
        DATE_PATTERN_LONG -> "MMMM d, yyyy"
        DATE_PATTERN_MEDIUM -> "MMM d, yyyy"
        DATE_PATTERN_SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timeFormat = when (timeStyle) {
        TIME_PATTERN_FULL,
        TIME_PATTERN_LONG -> "h:mm:ss a z"
        TIME_PATTERN_MEDIUM -> "h:mm:ss a"
        TIME_PATTERN_SHORT -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    // Locale.US keeps month names and AM/PM in English. For example, MEDIUM and SHORT give "MMM d,
    // yyyy h:mm a".
    return SimpleDateFormat("$dateFormat $timeFormat", Locale.US)
}


/**
 * Remainder of this value divided by [other], moved into the range of [other] when it is negative.
 */
fun Int.floorMod(other: Int): Int {
    val remainder = this % other
    // Example: -7 % 3 is -1, which moves to 2. With a positive other the result always lies in 0
    // until other.
    return if (remainder < 0) remainder + other else remainder
}

/**
 * Remainder of this value divided by [other], moved into the range of [other] when it is negative.
 */
fun Long.floorModLong(other: Long): Long {
    val remainder = this % other
    return if (remainder < 0L) remainder + other else remainder
}

fun formatPhoneNumber(phoneNumber: String?): String {
    when {
        TextUtils.isEmpty(phoneNumber) ->
            return ""
        // Eleven characters are grouped 3-4-4, so "12345678901" becomes "123 4567 8901". Other
        // lengths are returned unchanged.
        phoneNumber?.length == 11 -> {
            return "${phoneNumber.substring(0, 3)} ${phoneNumber.substring(3, 7)} ${
                phoneNumber.substring(
                    7,
                    11
                )
            }"
        }
        else -> {
        }
    }
    return phoneNumber ?: ""
}

fun replaceRangeWithPadding(
    phoneNumber: String?,
    startIndex: Int,
    endIndex: Int,
    value: String
): String {
    var result = ""
    if (!TextUtils.isEmpty(phoneNumber)) {
        result = phoneNumber ?: ""
        val length = endIndex - startIndex;
        if (length > 0) {
            val strBuilder = StringBuilder(phoneNumber)
            var padding = StringBuilder()
            for (i in 0 until endIndex - startIndex) {
                padding.append(value)
            }
            // Each index in startIndex until endIndex gets one copy of value, so "12345678901", 3,
            // 7, "*" gives "123****8901".
            strBuilder.replace(startIndex, endIndex, padding.toString())
            result = strBuilder.toString()
        }
    }
    return result
}


fun formatKmToStrings(distance: Double): DecimalParts {
    if (distance == 0.0) {
        return DecimalParts("0", "00")
    }

    // Example: "3.46" splits into "3" and "46". Locale.US keeps the dot separator that the split
    // expects.
    val parts = "%.2f".format(Locale.US, distance).split("\\.".toRegex())
    return DecimalParts(parts[0], parts[1])
}

/**
 * Runs [block] on the current thread and returns its result, or [COROUTINE_SUSPENDED]
 * when it suspended or still waits for its children.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A throwing block is recorded as an exceptional completion, so it takes the same
        // completion path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The block has returned but its children are still running, so no result is available yet.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun groupWithSpaces(cardStr: String?, len: Int): String? {
    if (TextUtils.isEmpty(cardStr)) {
        return cardStr;
    }
    if (len == 0) {
        return cardStr;
    }
    val chars = cardStr?.toCharArray()
    val sb = StringBuilder()
    for (i in chars!!.indices) {
        sb.append(chars[i])
        // A space follows every len-th character, including the last one, so "12345678" with 4
        // gives "1234 5678 ".
        if ((i + 1) % len == 0) {
            sb.append(" ")  //添加分割线
        }
    }
    return sb.toString()

}

/**
 * The helpers above under one name for Java and Kotlin callers.
 */
object CommonUtils {
    @JvmStatic
    fun emptyIfNull(text: String?): String = app.util.emptyIfNull(text)

    @JvmStatic
    fun formatTwoDecimals(value: Double): String = app.util.formatTwoDecimals(value)

    @JvmStatic
    fun formatAmount(value: Double): String = app.util.formatTwoDecimals(value)

    @JvmStatic
    fun splitDecimal(value: Double): DecimalParts = formatKmToStrings(value)

    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String?): String = app.util.formatPhoneNumber(phoneNumber)

    /** "12345678901" gives "123****8901". */
    @JvmStatic
    fun hidePhone(phoneNumber: String?): String = replaceRangeWithPadding(phoneNumber, 3, 7, "*")

    @JvmStatic
    fun replaceRangeWithPadding(phoneNumber: String?, startIndex: Int, endIndex: Int, value: String): String =
        app.util.replaceRangeWithPadding(phoneNumber, startIndex, endIndex, value)

    @JvmStatic
    fun groupWithSpaces(cardStr: String?, len: Int): String? = app.util.groupWithSpaces(cardStr, len)
}
