package app.strings;

/**
 * Ends a path that a builder holds with one more part.
 */
public final class PathJoiner {

    /** Appends separator and part, e.g. ("/storage/emulated/0", "/", "Android"), and returns the path. */
    public static String join(StringBuilder path, String separator, String part) {
        // Changes the builder itself, so later calls keep adding to the same path.
        return path.append(separator).append(part).toString();
    }
}
