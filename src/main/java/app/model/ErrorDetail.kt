package app.model

/**
 * A failed request as a page event carries it: the message to show and the server's code.
 */
class ErrorDetail(message: String?, val code: Int) : Exception(message)
