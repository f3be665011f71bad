/*
 * Applies a select-all or clear-all event to WordFragment's items. Events whose tag is not "Word"
 * (in any case) are ignored. After the flags change, the adapter is notified and refreshSelection
 * runs. event.tag must be non-null, or equalsIgnoreCase throws.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import events.SelectAllEvent;

import java.util.Objects;

public class WordSelectAllHandler implements ResultCallback {
    public final WordFragment fragment;

    @Override
    public final void onResult(Object message) {

        WordFragment fragment = this.fragment;
        SelectAllEvent event = (SelectAllEvent) message;
        Objects.requireNonNull(fragment);

        if (event.tag.equalsIgnoreCase("Word")) {
            if (event.selectAll) {
                // Null entries are skipped when selecting, and a null or empty list leaves nothing
                // to change.
                if (fragment.items != null && fragment.items.size() != 0) {
                    for (int i = 0; i < fragment.items.size(); i++) {
                        if (fragment.items.get(i) != null) {
                            fragment.items.get(i).selected = true;
                        }
                    }
                }
            } else {
                if (fragment.items != null && fragment.items.size() != 0) {
                    for (int i = 0; i < fragment.items.size(); i++) {
                        fragment.items.get(i).selected = false;
                    }
                }
            }

            // The adapter is notified before refreshSelection so the list rows already show the
            // new flags.
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.refreshSelection();

        }
    }

    public WordSelectAllHandler(WordFragment fragment) {
        this.fragment = fragment;
    }
}
