/*
 * Posts RefreshEvent and then AddToPlaylistEvent on BusManager on each click, the same pair the
 * other listeners post after changing the queue or playlists. The activity argument is not kept.
 */
package app.music.listeners;

import android.view.View;

import app.core.BusManager;

import events.AddToPlaylistEvent;
import events.RefreshEvent;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class QueueRefreshClickListener implements View.OnClickListener {

    public QueueRefreshClickListener(MusicHomeActivity activity) {

    }

    @Override
    public void onClick(View v) {
        BusManager.getInstance().post(new RefreshEvent(true));
        BusManager.getInstance().post(new AddToPlaylistEvent(true));
    }
}
