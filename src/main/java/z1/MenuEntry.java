package z1;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One entry of the main screen's bottom navigation: its label and its icon (0 for none).
 */
public final class MenuEntry {
    @StringRes
    public final int titleRes;
    @DrawableRes
    public final int iconRes;

    public MenuEntry(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
