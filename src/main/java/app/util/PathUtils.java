package app.util;

import files.FileExtensions;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Points a view or share intent at a file's content URI.
 */
public final class PathUtils {

    /** Sets the URI with the file's MIME type and adds the given flags (1 grants read access). */
    public static Intent setDataAndType(File file, Intent intent, Uri uri, int flags) {
        // The MIME type is looked up from the file's path, not from the URI.
        intent.setDataAndType(uri, FileExtensions.getMimeType(file.getPath()));
        // addFlags keeps the flags the intent already has.
        return intent.addFlags(flags);
    }
}
