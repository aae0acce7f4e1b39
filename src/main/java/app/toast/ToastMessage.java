package app.toast;

/**
 * A toast to show: its text and duration (Toast.LENGTH_SHORT or LENGTH_LONG).
 */
public class ToastMessage {

    public CharSequence text;
    public int duration;
}
