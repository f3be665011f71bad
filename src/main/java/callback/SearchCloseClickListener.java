/*
 * Click handler for the home search view. setQuery with true both empties the query and submits
 * the empty query to the view's listener.
 */
package callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

/**
 * Empties the home search view's query text.
 */
public class SearchCloseClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SearchCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.serachView.setQuery("", true);
    }
}
