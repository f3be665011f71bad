/*
 * Handles a click by copying every song in PlaybackState.allSongs into a PlayListActionEvent with
 * action 1 and posting it on the default EventBus. It then posts RefreshEvent and
 * AddToPlaylistEvent on BusManager and shows a toast with the song count.
 */
package app.music.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import app.music.PlaybackState;

import org.greenrobot.eventbus.EventBus;
import events.AddToPlaylistEvent;
import events.PlayListActionEvent;
import events.RefreshEvent;
import app.music.model.Song;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

import java.util.ArrayList;

public class EnqueueClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public EnqueueClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ArrayList<Song> songList = new ArrayList<>();
        // Copying gives the event its own list, apart from the shared allSongs.
        songList.addAll(PlaybackState.allSongs);
        PlayListActionEvent event = new PlayListActionEvent(
                0, songList);
        // Action 1 is the only difference in the posted event from AddToQueueClickListener, which
        // uses 2.
        event.action = 1;
        EventBus.getDefault().post(event);
        BusManager.getInstance().post(new RefreshEvent(true));
        BusManager.getInstance().post(new AddToPlaylistEvent(true));
        Toast.makeText(activity, "Added " + ((ArrayList) PlaybackState.allSongs).size()
                + " Songs to playing Queue", Toast.LENGTH_LONG).show();
    }
}
