/*
 * One feedback record that can be serialized and compared for list diffing: rows match by id and
 * count as unchanged when suggestion and evaluateAt agree.
 */
package com.valralix.mine.model

import androidx.annotation.Keep
import diff.DiffItem
import java.io.Serializable

@Keep
data class FeedbackItem(
    var id: String = "",
    var stationName: String = "",
    var suggestion: String = "",
    var evaluateAt: String = "",
    var suggestType: String = "",
    var bookOrderNo: String? = "",
    var inRecordOrderNo: String? = "",
    var contactInfo: String? = ""
) : DiffItem<FeedbackItem>, Serializable {
    /**
     * Identity rests on id alone, so two items with equal ids are the same row even if other
     * fields differ.
     */
    override fun itemSame(other: Any): Boolean {
        if (other !is FeedbackItem) {
            return false
        }
        return id == other.id
    }

    override fun contentSame(other: Any): Boolean {
        // Only suggestion and evaluateAt are compared, so edits to other fields count as no
        // change.
        return other is FeedbackItem && suggestion == other.suggestion && evaluateAt == other.evaluateAt
    }

    /**
     * Always null, so no partial-update payload is offered.
     */
    override fun payloads(other: Any): FeedbackItem? {
        return null
    }

}
