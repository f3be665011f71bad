/*
 * Background step started by PhotoSelectionFragment.onCreateView. It resets the shared item list
 * and the fragment's date map, waits until ImageDataService reports its data is loaded, and then
 * posts PhotoListBinder to the UI thread.
 */
package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PhotoDataLoader implements Runnable {
    public final PhotoSelectionFragment owner;

    public PhotoDataLoader(PhotoSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoSelectionFragment parent = owner;
        Objects.requireNonNull(parent);
        // The static list is replaced before the wait, so readers on other threads see an empty
        // list until binding runs.
        PhotoSelectionFragment.selectedItems = new ArrayList<>();
        parent.albumMap = new LinkedHashMap<>();
        // Spins until the image service has finished loading.
        while (!ImageDataService.dataLoaded) {
        }
        Activity activity = owner.getActivity();
        // The fragment may have been detached during the wait; in that case binding is skipped
        // completely.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread (new PhotoListBinder (owner));
    }
}
