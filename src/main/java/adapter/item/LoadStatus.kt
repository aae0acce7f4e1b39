package adapter.item

/**
 * The state row a proxy adapter shows after its items. The status adapter shows a row only for a
 * state that has a proxy registered under its class, and never for Idle.
 */
sealed class LoadStatus {
    /** Nothing to show. */
    object Idle : LoadStatus()

    /** More rows can be loaded; the row's click asks for the next page. */
    object AppointmentType : LoadStatus()

    /** Every row is loaded. */
    object OrderType : LoadStatus()

    /**
     * A placeholder in place of the list (empty or failed), with what the row shows, e.g. an
     * EmptyItem text; its click refreshes.
     */
    data class StationType(val data: Any? = null) : LoadStatus()
}
