package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.util.Objects;

import callback.ResultCallback;
import app.event.ListUpdateEvent;

/** Passes the sort mode of a list update event to {@link XmlFragment#sortBy}.
 *
 * @see ListUpdateEvent
 */
public class XmlRefreshConsumer implements ResultCallback {
    public final XmlFragment fragment;

    public XmlRefreshConsumer(XmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        XmlFragment fragment = this.fragment;
        ListUpdateEvent listUpdateEvent = (ListUpdateEvent) obj;
        Objects.requireNonNull(fragment);
        // The sort mode is passed through unchecked; its meaning is decided by sortBy.
        fragment.sortBy(listUpdateEvent.sortMode);
    }
}
