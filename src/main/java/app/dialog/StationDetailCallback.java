package app.dialog;

/**
 * The station detail screen as the appointment time dialog's owner: the dialog hands its choice
 * back to it.
 */
public interface StationDetailCallback {
}
