/*
 * Handles the activity result for a pending operation on the hidden collection. On an OK result it
 * unhides each pending path, announces them on the bus, drops selected items from the display list
 * together with headers left empty, updates the folder data and posts the finished task to the UI
 * thread.
 */
package app.gallery.action;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import app.core.BusManager;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.Objects;

public class HiddenCollectionMoveCallback implements ActivityResultCallback<ActivityResult> {
    public final HiddenCollection collection;

    public HiddenCollectionMoveCallback(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {

        HiddenCollection collection = this.collection;
        ActivityResult activityResult = obj;
        Objects.requireNonNull(collection);
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            for (int i = 0; i < collection.pendingPaths.size(); i++) {
                collection.removeHiddenPath(collection.pendingPaths.get(i));
            }
            BusManager busManager = BusManager.getInstance();
            PathListEvent event = new PathListEvent(collection.pendingPaths);
            busManager.post(event);
            for (int i2 = 0; i2 < collection.displayItems.size(); i2++) {
                if (!(collection.displayItems.get(i2) == null || !(collection.displayItems.get(i2) instanceof MediaItem) || !((MediaItem) collection.displayItems.get(i2)).selected)) {
                    boolean z = true;
                    // z2 means the item sits right after a date header; z means the next element
                    // is a header, and it is checked only when i2 is below size minus 2.
                    boolean z2 = i2 != 0 && (collection.displayItems.get(i2 + -1) instanceof DateHeaderItem);
                    if (i2 >= collection.displayItems.size() - 2 || !(collection.displayItems.get(i2 + 1) instanceof DateHeaderItem)) {
                        z = false;
                    }
                    // Example: for [H1, A*, H2, B] at i2=1, headers lie on both sides, so A is
                    // removed and then H1 at index 0; A goes first because removing it leaves the
                    // header's index unchanged.
                    if ((z2 && z) || (i2 == collection.displayItems.size() - 1 && z2)) {
                        int i3 = i2 - 1;
                        collection.displayItems.remove(i2);
                        collection.displayItems.remove(i3);
                    } else {
                        collection.displayItems.remove(i2);
                    }
                    // Stepping back lets the loop's i2++ revisit the element that shifted into
                    // position i2.
                    if (i2 != 0) {
                        i2--;
                    }
                }
            }
            collection.removeFromFolders(collection.pendingPaths, new ArrayList<>());
            collection.runOnUiThread(new HiddenDeleteFinishedTask(collection));
        }
    }
}
