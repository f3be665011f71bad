/*
 * Redraws SearchActivity's list and returns the screen to its plain toolbar, hiding the bottom
 * options and the selection bar. It touches views, so it must run on the UI thread.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public class SearchToolbarRefresher
    implements Runnable {
    public final SearchActivity activity;

    public SearchToolbarRefresher(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
        activity.llBottomOption.setVisibility(View.GONE);
        activity.loutSelected.setVisibility(View.GONE);
        activity.loutToolbar.setVisibility(View.VISIBLE);
    }
}
