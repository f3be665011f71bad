/*
 * Turns a submitted search query into a SearchEvent on the default EventBus and ignores typed text
 * until it is submitted. The constructor keeps no reference to the activity.
 */
package app.music.listeners;

import androidx.appcompat.widget.SearchView;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import events.SearchEvent;

import org.greenrobot.eventbus.EventBus;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public SearchQueryListener(MusicHomeActivity activity) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query != null) {
            EventBus.getDefault().post(new SearchEvent(query));
        }
        // Returning true tells SearchView the submit was handled here.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
