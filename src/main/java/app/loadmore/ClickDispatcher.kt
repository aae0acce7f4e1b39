/*
 * A single View.OnClickListener that routes a click to one of ten targets, chosen by the
 * constructor that built it. Each public constructor passes a fixed type code and its target to
 * the private constructor. onClick switches on that code, casts the target back and then either
 * restarts paging, hides a plate keyboard view or dismisses a dialog. The code and target are
 * fixed at construction, so one instance always acts on the same object.
 */
package app.loadmore

import android.view.View
import app.appointment.dialog.AppointmentSelectDialog
import app.appointment.dialog.OrderSelectDialog
import app.appointment.dialog.StationSelectDialog
import app.dialog.AppointmentInfoDialogs
import com.chad.library.adapter.base.loadmore.LoadMoreStatus as LoadState
import app.ui.dialogs.DateRangeDialog
import app.ui.dialogs.DatePickerDialogs
import app.ui.dialogs.SimpleDialogs
import com.valralix.bsm.common.databinding.ActivityBindPlateBinding
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity
import com.valralix.bsm.databinding.ActivityNumberplateBinding
import com.valralix.bsm.ui.activity.NumberplateActivity

class ClickDispatcher private constructor(
    type: Int,
    target: Any
) : View.OnClickListener {

    val type: Int
    val target: Any

    constructor(activity: LoadMoreHelper) : this(0, activity)

    constructor(activity: BindPlateNumberActivity) : this(1, activity)

    constructor(builder: SimpleDialogs.SimpleDialogBuilder) : this(2, builder)

    constructor(builder: DatePickerDialogs.DatePickerDialog) : this(3, builder)

    constructor(dialog: DateRangeDialog) : this(4, dialog)

    constructor(activity: NumberplateActivity) : this(5, activity)

    constructor(dialog: AppointmentInfoDialogs.AppointmentInfoDialog) : this(6, dialog)

    constructor(dialog: AppointmentSelectDialog) : this(7, dialog)

    constructor(dialog: OrderSelectDialog) : this(8, dialog)

    constructor(dialog: StationSelectDialog) : this(9, dialog)

    override fun onClick(v: View) {
        // Codes 0 to 9 come only from the public constructors, and the cast in each branch matches
        // the type taken by the constructor that set that code.
        when (type) {
            0 -> {
                val loadMoreHelper = target as LoadMoreHelper
                val loadMoreFailState = loadMoreHelper.state
                // Both Fail and Complete lead to loadMoreFail, which switches to Loading and asks
                // the host for the next page; in Loading or End the click does nothing.
                if (loadMoreFailState === LoadState.Fail) {
                    loadMoreHelper.loadMoreFail()
                } else if (loadMoreFailState === LoadState.Complete) {
                    loadMoreHelper.loadMoreFail()
                }
            }
            1 -> {
                val activity = target as BindPlateNumberActivity
                (activity.binding as ActivityBindPlateBinding).plateKeyboard.hide()
            }
            2 -> {
                val auto = target as SimpleDialogs.SimpleDialogBuilder
                auto.dismiss()
            }
            3 -> {
                val datePicker = target as DatePickerDialogs.DatePickerDialog
                datePicker.dismiss()
            }
            4 -> {
                val dateRange = target as DateRangeDialog
                dateRange.dismiss()
            }
            5 -> {
                val numberPlate = target as NumberplateActivity
                (numberPlate.binding as ActivityNumberplateBinding).plateNumberView.hide()
            }
            6 -> {
                val appointmentInfo = target as AppointmentInfoDialogs.AppointmentInfoDialog
                appointmentInfo.dismiss()
            }
            7 -> {
                val appointmentSelect = target as AppointmentSelectDialog
                appointmentSelect.dismiss()
            }
            8 -> {
                val orderSelect = target as OrderSelectDialog
                orderSelect.dismiss()
            }
            else -> {
                val stationSelect = target as StationSelectDialog
                stationSelect.dismiss()
            }
        }
    }

    /**
     * The properties have no initializer, so this block assigns both from the primary constructor
     * parameters.
     */
    init {
        this.type = type
        this.target = target
    }
}
