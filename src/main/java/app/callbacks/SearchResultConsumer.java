package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import events.SearchEvent;
import ad.b_2;

import java.util.Objects;

/**
 * Forwards each search event's query to the fragment. This re-filters the list.
 */
public class SearchResultConsumer implements b_2 {

    public final SearchFragment fragment;

    public SearchResultConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {

        SearchFragment frag = this.fragment;
        SearchEvent event = (SearchEvent) obj;

        Objects.requireNonNull(frag);

        frag.applySearch(event.query);
    }
}
