/*
 * Result callback that expects a ListUpdateEvent and re-sorts the fragment's list by the event's
 * sortMode; any other event type throws ClassCastException at the cast.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import app.event.ListUpdateEvent;
import callback.ResultCallback;

public class PptRefreshListener implements ResultCallback {
    public final PptFragment fragment;

    public PptRefreshListener(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object event) {
        PptFragment fragment = this.fragment;
        ListUpdateEvent updateEvent = (ListUpdateEvent) event;
        fragment.sortBy(updateEvent.sortMode);
    }
}
