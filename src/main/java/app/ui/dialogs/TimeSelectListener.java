package app.ui.dialogs;

/**
 * A screen that a TimePickerDialog reports the picked time to.
 */
public interface TimeSelectListener {
}
