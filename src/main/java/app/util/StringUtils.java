package app.util;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.EditText;

/**
 * Small text and screen helpers.
 */
public final class StringUtils {

    /** The metrics of the given display. */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed to it.
        display.getMetrics(metrics);
        return metrics;
    }

    /** The text of the field split around the regex, e.g. "a.zip" with "\\." gives {"a", "zip"}. */
    public static String[] splitText(EditText editText, String regex) {
        // split drops trailing empty strings: "a." with "\\." gives {"a"}.
        return editText.getText().toString().split(regex);
    }
}
