package app.dialog;

/**
 * The station detail screen as the appointment time dialog's owner: the dialog hands its choice
 * back to it, and the screen hears when the chosen battery number changes.
 */
public interface StationDetailCallback {
    void onBatteryNoChanged(String batteryNo);
}
