package app.ui.dialogs;

/**
 * Receives the choices of a BalanceFilterDialog: its confirm click hands them to the screen that
 * opened the dialog.
 */
public interface BalanceSelectCallback {
}
