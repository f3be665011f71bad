/*
 * Clicking a view with this listener makes the photos fragment leave selection mode by calling its
 * exitSelectionMode method.
 */
package app.gallery2;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {

    public final PhotosFragment tagFragment;

    public RefreshClickListener(PhotosFragment tagFragment) {
        this.tagFragment = tagFragment;
    }

    @Override
    public final void onClick(View v) {
        tagFragment.exitSelectionMode();
    }
}
