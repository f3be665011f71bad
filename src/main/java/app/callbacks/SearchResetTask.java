/*
 * Runnable that returns a SearchFragment to its normal look. It redraws the adapter, sets the
 * bottom bar and the selected header to GONE, and sets the toolbar to VISIBLE. The adapter must
 * already exist.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class SearchResetTask implements Runnable {
    public final SearchFragment fragment;

    public SearchResetTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        SearchFragment fragment = this.fragment;
        fragment.adapter.notifyDataSetChanged();
        fragment.llBottomOption.setVisibility(8);
        fragment.loutSelected.setVisibility(8);
        fragment.loutToolbar.setVisibility(0);
    }
}
