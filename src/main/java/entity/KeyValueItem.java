package entity;

/**
 * One label/value row of a KeyValueAdapter list. key and kind are the label; target is the value
 * text; value is a drawable resource id drawn after the value text (0 for none).
 */
public class KeyValueItem {

    public final String key;
    public final String kind;
    public final String target;
    public final int value;

    public KeyValueItem(String key, String target) {
        this(key, target, 0);
    }

    public KeyValueItem(String key, String target, int icon) {
        this.key = key;
        this.kind = key;
        this.target = target;
        this.value = icon;
    }
}
