/*
 * Result callback bound to one AllDocumentFragment that re-sorts it on each ListUpdateEvent by
 * passing the event's sortMode to the fragment's sortBy.
 */
package app.callbacks;

import app.event.ListUpdateEvent;
import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public class AllDocumentResultConsumer implements ResultCallback {
    public final AllDocumentFragment fragment;

    public AllDocumentResultConsumer(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AllDocumentFragment fragment= this.fragment;
        // The cast throws ClassCastException if the callback receives anything other than a
        // ListUpdateEvent.
        ListUpdateEvent listUpdateEvent = (ListUpdateEvent) obj;
        fragment.sortBy(listUpdateEvent.sortMode);
    }
}
