package app.appointment.dialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Host of a FleetSelectDialog: taps on the dialog's fleet rows are handed to it.
 */
public interface FleetSelectListener extends OnItemClickListener {
}
