package app.format;

import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * Fills the modified-date row of the details dialogs.
 */
public final class FileDateFormatter {

    /**
     * Shows the file's last-modified time in the given format; returns true for a folder, which
     * has no resolution or duration rows.
     */
    public static boolean bindDate(File file, SimpleDateFormat format, TextView textView) {
        // lastModified is 0 for a missing file, so such a file shows the epoch date.
        textView.setText(format.format(file.lastModified()));
        return file.isDirectory();
    }
}
