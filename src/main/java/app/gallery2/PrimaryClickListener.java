/*
 * Clicking a view with this listener clears the album fragment's selection through its
 * resetSelection method.
 */
package app.gallery2;

import android.view.View;

public class PrimaryClickListener implements View.OnClickListener {

    public final AlbumsFragment host;

    public PrimaryClickListener(AlbumsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.resetSelection();
    }
}
