/*
 * Background step that points AlbumSelectionFragment's static album map at the image service's
 * folder groups, then hands grid setup to AlbumListBinder on the UI thread.
 */
package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.Objects;

public class AlbumDataPublisher implements Runnable {
    public final AlbumSelectionFragment owner;

    public AlbumDataPublisher(AlbumSelectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        AlbumSelectionFragment fragment = owner;
        Objects.requireNonNull(fragment);
        // Plain reference assignment, so both names refer to one map object.
        AlbumSelectionFragment.albums = ImageDataService.bucketGroups;
        // getActivity() must be non-null here, so the fragment has to be attached when this runs.
        fragment.getActivity().runOnUiThread(new AlbumListBinder(fragment));
    }
}
