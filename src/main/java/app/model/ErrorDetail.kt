package app.model

/**
 * A failed request as a paging error: the message to show (from the server's error body or a
 * fixed text) and its code (the server status, or -1 when there was none).
 */
class ErrorDetail(message: String?, val code: Int) : RuntimeException(message)
