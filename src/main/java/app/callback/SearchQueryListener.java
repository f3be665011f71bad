package app.callback;

import androidx.appcompat.widget.SearchView;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

import app.core.BusManager;

import events.SearchEvent;


/**
 * Query listener attached to the SearchView. Forwards a non-null query
 * string onto the {@link BusManager} as a {@link SearchEvent}.
 * EXTRACTED FROM HomeActivity.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    /**
     * The activity is not kept; queries go only to the bus.
     */
    public SearchQueryListener(HomeActivity activity) {}

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        if (query != null) {
            BusManager busManager = BusManager.getInstance();
            SearchEvent event = new SearchEvent(query);
            busManager.post(event);
            return true;
        }
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String query) {
        return true;
    }
}
