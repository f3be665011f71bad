/*
 * Removes from the hidden collection every path carried by a PathListEvent; a null or empty path
 * list does nothing.
 */
package app.gallery.action;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import events.PathListEvent;

import java.util.ArrayList;

public class HiddenPathsCallback implements ResultCallback {
    /**
     * Screen whose list the paths are removed from.
     */
    public final HiddenCollection collection;

    public HiddenPathsCallback(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void onResult(Object obj) {
        HiddenCollection hiddenCollection = this.collection;
        PathListEvent event = (PathListEvent) obj;
        ArrayList<String> arrayList = event.paths;
        // An empty list is skipped so removePathsFromList is not called for nothing.
        if (arrayList != null && arrayList.size() != 0) {
            hiddenCollection.removePathsFromList(event.paths);
        }
    }
}
