package strings;

/**
 * Builds the adapters' error messages around a number.
 */
public final class StringFormatter {

    /** A builder holding prefix, value and suffix, e.g. ("type ", 4, " unknown") gives "type 4 unknown". */
    public static StringBuilder format(String prefix, int value, String suffix) {
        // Each call returns a new builder, so callers can keep appending to it.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
