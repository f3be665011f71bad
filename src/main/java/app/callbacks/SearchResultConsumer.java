/*
 * Forwards a SearchEvent to the search screen: the result is cast to SearchEvent and its query is
 * passed to the fragment's applySearch. A result of any other type throws ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import events.SearchEvent;
import callback.ResultCallback;

import java.util.Objects;

public class SearchResultConsumer implements ResultCallback {

    public final SearchFragment fragment;

    public SearchResultConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {

        SearchFragment frag = this.fragment;
        SearchEvent event = (SearchEvent) obj;

        Objects.requireNonNull(frag);

        frag.applySearch(event.query);
    }
}
