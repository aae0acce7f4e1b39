/*
 * Plain mutable holder for a permission report: a name, an optional level, a toggle and three
 * lists of titled ranges, checks and key-value entries, with no behaviour of its own.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PermissionReport {

    public static final class Item {
        public String title;
        public int start;
        public int end;
    }

    public static final class Level {
        public int value;
    }

    public static final class Toggle {
        public boolean enabled;
    }

    public static final class Check {
        public boolean checked;
    }

    public static final class KeyValue {
        public String key;
        public String value;
    }

    public String name;
    @Nullable
    public Level level;
    public Toggle toggle;
    @NonNull
    public final List<Item> items = new ArrayList<>();
    @NonNull
    public final List<Check> checks = new ArrayList<>();
    @NonNull
    public final List<KeyValue> entries = new ArrayList<>();

}
