/*
 * Runnable that returns a SearchFragment from selection mode to its normal view: the adapter
 * redraws, the bottom option bar and selected header hide, and the toolbar shows.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class SearchResetRunnable implements Runnable {
    public final SearchFragment fragment;

    public SearchResetRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {

            // The adapter and the three layouts must already exist, since none of them is
            // null-checked.
            fragment.adapter.notifyDataSetChanged();
            fragment.llBottomOption.setVisibility(View.GONE);
            fragment.loutSelected.setVisibility(View.GONE);
            fragment.loutToolbar.setVisibility(View.VISIBLE);

    }
}
