package app.ui.dialogs;

/**
 * The confirm button of a prompt dialog was tapped.
 */
public interface ClickListener {
    void onClick();
}
