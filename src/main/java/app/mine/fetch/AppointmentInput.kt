/*
 * Appointment filters. Each empty field is left out of the query.
 */
package app.mine.fetch

data class AppointmentInput(
    val startDate: String = "",
    val endDate: String = "",
    val stationName: String = "",
    val plateNumber: String = "",
    val bookStatus: String = ""
)
