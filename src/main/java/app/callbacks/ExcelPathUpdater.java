package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import app.event.ListUpdateEvent;
import callback.ResultCallback;

/**
 * callback class for sorting the Excel file list
 */
public class ExcelPathUpdater implements ResultCallback{
    /**
     * Expects a ListUpdateEvent and passes its sortMode straight to the fragment's sortBy.
     */
    public final ExcelFragment fragment;

    public ExcelPathUpdater(ExcelFragment fragment) {
        this.fragment = fragment;
    }

    // method called when a sort option is selected
    @Override
    public final void onResult(Object o) {
        // calling a sort method
        fragment.sortBy(((ListUpdateEvent) o).sortMode);
    }
}
