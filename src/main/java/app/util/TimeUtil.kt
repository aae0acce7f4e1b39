package app.util

/**
 * Time texts for the station screens.
 */
object TimeUtil {

    /**
     * A period "start-end" as "HH:mm-HH:mm": each end is cut to hours and minutes, so
     * "08:00:00-08:30:00" becomes "08:00-08:30". A null period gives "".
     */
    @JvmStatic
    fun formatPeriod(period: String?): String {
        if (period == null) return ""
        return period.split("-").joinToString("-") { it.trim().take(5) }
    }
}
