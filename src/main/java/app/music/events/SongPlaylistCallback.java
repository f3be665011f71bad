/*
 * Acts on the playlist chooser's result for a single song from the songs list. Choice 1 opens the
 * create-playlist dialog with a one-song list, 2 adds the song to favourites, and 3 adds it to the
 * chosen playlist. Choices 2 and 3 each start a new thread that calls SongActions; other values do
 * nothing.
 */
package app.music.events;

import app.music.SongActions;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import androidx.appcompat.app.AppCompatActivity;
import app.music.entity.PlaylistEntity;
import app.music.model.Song;

import java.util.ArrayList;

public class SongPlaylistCallback implements ChoosePlayListDialog.PlayListSelectListener {
    public final SongFragment fragment;
    public final Song song;

    public SongPlaylistCallback(SongFragment fragment, Song song) {

        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onPlayListChosen(int which, PlaylistEntity playlist) {
        if (which == 1) {
            ArrayList<Song> arrayList = new ArrayList<>();
            arrayList.add(song);
            new CreatePlayListDialog(fragment.getActivity(), arrayList, null).show();

        } else if (which == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The activity is fetched inside the thread, so it is read when the thread
                    // runs and may be null if the fragment detached in between.
                    SongActions.addToFavourites(song, (AppCompatActivity) fragment.getActivity() );
                }
            }).start();
        } else if (which == 3){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only this branch uses the playlist argument; for choices 1 and 2 it is
                    // ignored.
                    SongActions.addToPlaylist(playlist, song, (AppCompatActivity) fragment.getActivity());
                }
            }).start();
        }
    }
}
