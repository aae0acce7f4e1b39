/*
 * Order filters. Each empty field is left out of the query.
 */
package app.mine.fetch

data class OrderInput(
    val start: String = "",
    val end: String = "",
    val stationName: String = "",
    val plateNumber: String = "",
    val paymentStatus: String = ""
)
