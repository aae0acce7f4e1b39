/*
 * Looks up the system ClipboardManager from the application context once, at construction, and
 * keeps it for later use.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;

import app.monitor.AppContextHolder;

public class ClipboardHolder {
    public static ClipboardHolder instance;
    public final ClipboardManager clipboard;
    public ClipboardHolder() {
        clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
