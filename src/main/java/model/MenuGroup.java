package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the filter menu: a title and its choices. The first choice (e.g. "全部") starts
 * selected, so every group has a selection.
 */
public class MenuGroup {

    public final String title;
    public final List<MenuItem> items;

    public MenuGroup(String title, String... names) {
        this.title = title;
        this.items = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            items.add(new MenuItem(names[i], i == 0));
        }
    }

    /**
     * One choice; text and name are the same shown text. selected changes as the user taps.
     */
    public static class MenuItem {
        public final String text;
        public final String name;
        public boolean selected;

        public MenuItem(String text, boolean selected) {
            this.text = text;
            this.name = text;
            this.selected = selected;
        }
    }
}
