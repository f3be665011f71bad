package app.music.listeners;

import android.view.View;

import app.core.BusManager;

import events.AddToPlaylistEvent;
import events.RefreshEvent;
import rx.BusSubject;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

/**
 * Asks listeners on the bus to reload lists and playlists; the activity argument is ignored.
 */
public class QueueRefreshClickListener implements View.OnClickListener {

    public QueueRefreshClickListener(MusicHomeActivity activity) {

    }

    @Override
    public void onClick(View v) {
        ((BusSubject) BusManager.getInstance().bus).emitter.emit(new RefreshEvent(true));
        ((BusSubject) BusManager.getInstance().bus).emitter.emit(new AddToPlaylistEvent(true));
    }
}
