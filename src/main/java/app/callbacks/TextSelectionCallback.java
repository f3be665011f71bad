package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import app.event.ListUpdateEvent;
import callback.ResultCallback;

/**
 * callback class for sort files of a document list
 */
public class TextSelectionCallback implements ResultCallback {

    /**
     * Expects a ListUpdateEvent; any other object passed to onResult throws ClassCastException.
     */
    public final TextFragment fragment;

    public TextSelectionCallback(TextFragment fragment) {
        this.fragment = fragment;
    }

    // method called when sorting criteria is selected
    @Override
    public final void onResult(Object o) {
        // calling a sort method
        fragment.sortBy(((ListUpdateEvent) o).sortMode);
    }
}
