/*
 * Handles a click by copying every song in PlaybackState.allSongs into a PlayListActionEvent with
 * action 2 and posting it on the default EventBus. It then posts RefreshEvent and
 * AddToPlaylistEvent on BusManager and shows a toast with the song count.
 */
package app.music.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import app.music.PlaybackState;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import events.AddToPlaylistEvent;
import events.PlayListActionEvent;
import events.RefreshEvent;
import app.music.model.Song;

public class AddToQueueClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public AddToQueueClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ArrayList<Song> songList = new ArrayList<>();
        // The event gets a new list of its own, while the toast below reads the count from
        // allSongs itself.
        songList.addAll(PlaybackState.allSongs);
        PlayListActionEvent event = new PlayListActionEvent(
                0, songList);
        // Action 2 is the only difference in the posted event from EnqueueClickListener, which
        // uses 1; the event's subscriber decides what each value does.
        event.action = 2;
        EventBus.getDefault().post(event);
        BusManager.getInstance().post(new RefreshEvent(true));
        BusManager.getInstance().post(new AddToPlaylistEvent(true));
        Toast.makeText(activity, ((ArrayList) PlaybackState.allSongs).size() + " Songs Added to playingQueue",
                Toast.LENGTH_LONG).show();
    }
}
