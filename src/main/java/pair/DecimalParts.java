package pair;

/**
 * An amount split at its decimal point for display in two sizes, e.g. "12.50" gives "12" and
 * "50". integer and decimal hold the same two texts as integerPart and decimalPart.
 */
public class DecimalParts {

    public final String integerPart;
    public final String decimalPart;
    public final String integer;
    public final String decimal;

    public DecimalParts(String integerPart, String decimalPart) {
        this.integerPart = integerPart;
        this.decimalPart = decimalPart;
        this.integer = integerPart;
        this.decimal = decimalPart;
    }

    /** The integer part, as the pair's first. */
    public String getFirst() {
        return integerPart;
    }

    /** The fraction part, as the pair's second. */
    public String getSecond() {
        return decimalPart;
    }
}
