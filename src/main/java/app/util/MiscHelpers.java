/*
 * Unrelated static helpers for mode checks, file dates, empty edit-text checks and bare action
 * intents.
 */
package app.util;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import java.io.File;
import java.text.SimpleDateFormat;

public final class MiscHelpers {

    public static boolean isUnsupportedMode(int mode) {
        switch (mode) {
            case 1: return false;
            case 2: return false;
            case 3: return false;
            case 4: return true;
            case 5: return true;
            // Modes 4 and 5 are unsupported and 1 to 3 supported; any other value throws
            // NullPointerException.
            default: throw null;
        }
    }

    public static String formatModifiedDate(File file, SimpleDateFormat format) {
        // lastModified returns 0 for a missing file, which formats as the epoch.
        return format.format(file.lastModified());
    }

    public static boolean isTextEmpty(AppCompatEditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static Intent createActionIntent(String action) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(action);
        return shareIntent;
    }
}
