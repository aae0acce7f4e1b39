package style;

/**
 * Window animation styles of the app's dialogs: bottom sheets and pickers slide in from below,
 * prompts fade and scale in the centre.
 */
public final class DialogStyles {
    public static final int DIALOG_ANIMATION = android.R.style.Animation_Dialog;
    public static final int PANEL = android.R.style.Animation_InputMethod;
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
    public static final int PICKER_ANIM = android.R.style.Animation_InputMethod;
    public static final int CONFIRM_ANIM = android.R.style.Animation_Dialog;
    public static final int AGREEMENT_ANIM = android.R.style.Animation_Dialog;
    public static final int UPDATE_ANIM = android.R.style.Animation_Dialog;

    private DialogStyles() {
    }
}
