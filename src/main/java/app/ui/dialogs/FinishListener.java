package app.ui.dialogs;

/**
 * The cancel button of a prompt dialog was tapped.
 */
public interface FinishListener {
    void onFinish();
}
