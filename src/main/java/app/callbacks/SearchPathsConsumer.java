/*
 * Forwards the paths of a PathListEvent to a SearchFragment for removal. There is no tag filter,
 * so every event with a non-null, non-empty list causes a removal.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.PathListEvent;

/** Passes the event's paths to {@link SearchFragment#removeFiles} when there are any.
 *
 * @see PathListEvent
 */
public class SearchPathsConsumer implements ResultCallback {
    public final SearchFragment fragment;

    public SearchPathsConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        SearchFragment fragment = this.fragment;
        PathListEvent pathListEvent = (PathListEvent) obj;
        Objects.requireNonNull(fragment);
        ArrayList<String> arrayList = pathListEvent.paths;
        if (arrayList != null && arrayList.size() != 0) {
            new ArrayList();
            // The event's own list instance is passed, so the fragment receives the same list the
            // event holds.
            fragment.removeFiles(pathListEvent.paths);
        }
    }
}
