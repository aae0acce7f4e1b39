package event

/** An event posted to a screen's live data: a code and an optional payload. */
class ActivityEvent(val code: Int, val data: Any? = null)
