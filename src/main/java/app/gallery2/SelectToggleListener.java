package app.gallery2;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;

/**
 * Toggles selection mode on the photos fragment. Leaving selection mode restores the bottom bar
 * and hides the bulk-action views.
 */
public class SelectToggleListener implements View.OnClickListener {

    public final PhotosFragment owner;

    public SelectToggleListener(PhotosFragment photosFragment) {
        this.owner = photosFragment;
    }

    @Override
    public final void onClick(View view) {
        PhotosFragment owner = this.owner;
        if (owner.selectionMode) {
            owner.selectionMode = false;
            owner.updateSelectionMode(false);
            GalleryMainActivity2.bottomBar.setVisibility(View.VISIBLE);
            ((GalleryMainActivity2.FragmentListener) owner.fragmentListener).activity.bottomOptions.setVisibility(View.GONE);
            owner.selectionBar.setVisibility(View.GONE);
            owner.selectionActions.setVisibility(View.GONE);
        } else {
            owner.selectionMode = true;
            owner.updateSelectionMode(true);
            owner.selectionBar.setVisibility(View.VISIBLE);
        }
    }
}
