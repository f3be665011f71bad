package app.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the measure spec for a popup's content from its layout size and the room on screen.
 */
public class MeasureSpecUtils {

    /**
     * WRAP_CONTENT may take up to the room available, any other size is exact (MATCH_PARENT is
     * the room itself).
     */
    public static int makeSpec(int size, int available) {
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so they are checked before size is
        // taken as pixels.
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        // A fixed pixel size is kept as is: 300 gives EXACTLY 300 even when available is smaller.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
