package app.ui.dialogs;

/**
 * A screen that a DateRangeDialog reports the picked date range to.
 */
public interface BalanceActionHost {
}
