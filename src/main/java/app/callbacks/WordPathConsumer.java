package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import app.event.ListUpdateEvent;

import java.util.Objects;

/**
 * Forwards a ListUpdateEvent to WordFragment by calling updateList with the event's sortMode. The
 * event argument must be a ListUpdateEvent or the cast throws.
 */
public class WordPathConsumer implements callback.ResultCallback {
    public final WordFragment fragment;

    public WordPathConsumer(WordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        WordFragment fragment = this.fragment;
        ListUpdateEvent listUpdateEvent = (ListUpdateEvent) obj;
        // requireNonNull fails fast if the listener was created without a fragment.
        Objects.requireNonNull(fragment);
        fragment.updateList(listUpdateEvent.sortMode);
    }
}
