/*
 * Two small helpers: a prefix test on an edit text's content and a seconds difference.
 */
package app.gallery.action;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.concurrent.TimeUnit;

public final class TimeHelpers {

    public static boolean startsWith2(AppCompatEditText editText, String str) {
        return editText.getText().toString().startsWith(str);
    }

    /**
     * Converts timeSpan to minutes, then converts that count with secondUnit: HOURS, 2, MINUTES,
     * 7300 gives 7300 − 7200 = 100.
     */
    public static long remainingSeconds(TimeUnit hourUnit, long timeSpan, TimeUnit secondUnit, long seconds) {
        return seconds - secondUnit.toSeconds(hourUnit.toMinutes(timeSpan));
    }
}
