/*
 * Feedback categories, each carrying the comma-separated text value that represents it.
 */
package app.feedback

enum class FeedbackType(val text: String) {

    SUGGEST("suggestion"),
    COMPLAIN("complaint"),
    ALL("suggestion,complaint"),
    NONE("");
}
