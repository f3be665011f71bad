package storage;

import android.os.Environment;

/**
 * Starts storage paths in a builder.
 */
public final class PathBuilder {

    /** Appends the primary shared storage root, e.g. "/storage/emulated/0". */
    public static StringBuilder appendRoot(StringBuilder builder) {
        // Appends to the given builder and returns that same builder for chaining.
        return builder.append(Environment.getExternalStorageDirectory().getPath());
    }
}
