package scroll

import androidx.recyclerview.widget.RecyclerView
import app.appointment.dialog.AppointmentSelectDialog
import app.appointment.dialog.OrderSelectDialog
import app.appointment.dialog.StationSelectDialog
import kotlin.jvm.internal.Ref

/**
 * Runs once a select dialog's list is submitted: scrolls to the preselected row, if any, and
 * enables the dialog's confirm button for it.
 */
class ScrollToSelected private constructor(
    private val rv: RecyclerView,
    private val selected: Ref.IntRef,
    private val enableConfirm: (Boolean) -> Unit
) : Runnable {
    constructor(rv: RecyclerView, selected: Ref.IntRef, dialog: AppointmentSelectDialog) : this(rv, selected, dialog::setConfirmEnabled)

    constructor(rv: RecyclerView, selected: Ref.IntRef, dialog: OrderSelectDialog) : this(rv, selected, dialog::setConfirmEnabled)

    constructor(rv: RecyclerView, selected: Ref.IntRef, dialog: StationSelectDialog) : this(rv, selected, dialog::setConfirmEnabled)

    override fun run() {
        val position = selected.element
        if (position >= 0) {
            rv.scrollToPosition(position)
            enableConfirm(true)
        }
    }
}
