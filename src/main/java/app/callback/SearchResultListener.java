/*
 * Result callback for SearchActivity that takes a PathListEvent and, when its path list is
 * non-empty, passes those paths to the activity's removeFromItems; a null or empty list does
 * nothing. A result of any other type throws ClassCastException.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import events.PathListEvent;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

public class SearchResultListener implements ResultCallback {
    public final SearchActivity activity;

    public SearchResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        SearchActivity activity = this.activity;
        PathListEvent event = (PathListEvent) obj;
        Objects.requireNonNull(activity);
        ArrayList<String> list = event.paths;
        if (list != null && list.size() != 0) {
            new ArrayList<>();
            activity.removeFromItems(event.paths);
        }
    }
}
