package app.ui.dialogs;

/**
 * Receives the text entered in a PromptDialog (the plate number to bind).
 */
public interface KeyboardHandler {
    void onMessage(String title);
}
