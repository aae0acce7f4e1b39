package math;

/** Number conversions. */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Rounds to the nearest int. */
    public static int floatToInt(float value) {
        return Math.round(value);
    }
}
