/*
 * Toggles select-all in PhotosFragment, taking owner.allSelected as the current state. Turning it
 * off unchecks every item, shows the activity's liFrame, and hides the bottom options, the
 * check-all icon and the selection bar. Turning it on checks every item and shows only the
 * check-all icon, leaving the other bars as they were.
 */
package app.gallery2;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;

public class SelectToggleListener implements View.OnClickListener {

    public final PhotosFragment owner;

    public SelectToggleListener(PhotosFragment photosFragment) {
        this.owner = photosFragment;
    }

    @Override
    public final void onClick(View view) {
        PhotosFragment owner = this.owner;
        if (owner.allSelected) {
            owner.allSelected = false;
            owner.setAllChecked(false);
            GalleryMainActivity2.liFrame.setVisibility(View.VISIBLE);
            ((GalleryMainActivity2.GalleryHost) owner.host).outer.bottomOptions.setVisibility(View.GONE);
            owner.checkAllIcon.setVisibility(View.GONE);
            owner.selectedLayout.setVisibility(View.GONE);
        } else {
            owner.allSelected = true;
            owner.setAllChecked(true);
            owner.checkAllIcon.setVisibility(View.VISIBLE);
        }
    }
}
