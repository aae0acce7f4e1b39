package runtime;

/**
 * The major version of the running Java platform: 8 for "1.8", 17 for "17.0.2".
 */
public final class RuntimeVersion {

    public static final int majorVersion = parse(System.getProperty("java.specification.version", "6"));

    static int parse(String version) {
        String[] parts = version.split("[._-]");
        try {
            int first = Integer.parseInt(parts[0]);
            // Before Java 9 the version read "1.x".
            if (first == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return first;
        } catch (NumberFormatException e) {
            return 6;
        }
    }
}
