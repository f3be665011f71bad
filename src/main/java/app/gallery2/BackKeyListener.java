/*
 * Key listener for the albums screen that handles the back key on release. While the selection bar
 * is showing, back resets the selection; otherwise it is passed to the activity.
 */
package app.gallery2;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public class BackKeyListener implements View.OnKeyListener {
    public final AlbumsFragment host;

    public BackKeyListener(AlbumsFragment f) {
        this.host = f;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean result;
        AlbumsFragment f = this.host;
        Objects.requireNonNull(f);
        // Action 1 is KeyEvent.ACTION_UP, so back is acted on once, on release, and returning true
        // consumes it; all other keys fall through.
        if (event.getAction() == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            // While selectionLayout is visible, back calls resetSelection and the activity is not
            // told.
            if (f.selectionLayout.getVisibility() == View.VISIBLE) {
                f.resetSelection();
            } else {
                f.getActivity().onBackPressed();
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
