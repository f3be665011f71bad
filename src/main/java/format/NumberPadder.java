package format;

/**
 * Puts a prefix before a number, as the time labels do for values under 10.
 */
public final class NumberPadder {

    /** For example pad("0", 7) gives "07". */
    public static String pad(String prefix, long value) {
        // Plain concatenation; the value is written in decimal without grouping.
        return prefix + value;
    }
}
