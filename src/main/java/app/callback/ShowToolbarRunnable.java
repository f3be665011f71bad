/*
 * Runnable that puts a SearchActivity back into its normal toolbar state.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public class ShowToolbarRunnable implements Runnable {
    public final SearchActivity activity;

    public ShowToolbarRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Clears the selection first, then hides the bottom option bar and the selection bar and
        // shows the toolbar again. This reverses what a selection mode displays.
        SearchActivity activity = this.activity;
        activity.clearSelection();
        activity.llBottomOption.setVisibility(View.GONE);
        activity.loutSelected.setVisibility(View.GONE);
        activity.loutToolbar.setVisibility(View.VISIBLE);
    }
}
