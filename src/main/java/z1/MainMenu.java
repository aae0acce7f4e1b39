package z1;

import com.valralix.bsm.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The bottom navigation of the main screen, in the order MainActivity.onItemClick reads it: home,
 * the centre button that opens the booking and swap menu, mine.
 */
public final class MainMenu {
    public static final List<MenuEntry> entries = Collections.unmodifiableList(Arrays.asList(
            new MenuEntry(R.string.main_menu_home, R.drawable.placeholder_icon),
            new MenuEntry(R.string.main_menu_swap, R.drawable.placeholder_icon),
            new MenuEntry(R.string.main_menu_mine, R.drawable.placeholder_icon)));

    private MainMenu() {
    }
}
