/*
 * Response wrapper pairing a code and message with feedback items, all defaulted.
 */
package com.valralix.mine.model

import androidx.annotation.Keep

@Keep
data class FeedbackBean(
    var code: Int = 0,
    var message: String = "",
    var data: List<FeedbackItem> = emptyList()
)
