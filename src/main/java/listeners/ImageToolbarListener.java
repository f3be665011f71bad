package listeners;

import android.view.View;

/**
 * Told when the image shown on a full-screen page is tapped, so the screen can show or hide its
 * bars.
 */
public interface ImageToolbarListener {
    /**
     * Called on every tap, so the receiver toggles its bars itself.
     */
    void OnImageToolbar(View view);
}
