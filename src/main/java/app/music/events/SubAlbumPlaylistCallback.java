/*
 * Handles the playlist chooser's result for one song picked in the sub-album screen. Choice 1
 * opens the create-playlist dialog with a list holding only that song; 2 and 3 each start a
 * background thread that asks SongActions to add the song to favourites or to the chosen playlist.
 * Any other choice is ignored.
 */
package app.music.events;

import app.music.SongActions;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import androidx.appcompat.app.AppCompatActivity;
import app.music.entity.PlaylistEntity;
import app.music.model.Song;

import java.util.ArrayList;

public class SubAlbumPlaylistCallback implements ChoosePlayListDialog.PlayListSelectListener {
    public final MusicSubAlbumFragment fragment;
    public final Song song;

    public SubAlbumPlaylistCallback(MusicSubAlbumFragment fragment, Song song) {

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
                    // The fragment's activity is read and cast on the new thread, so it reflects
                    // the fragment's state when the thread runs and may be null after detaching.
                    SongActions.addToFavourites(song, (AppCompatActivity) fragment.getActivity() );
                }
            }).start();
        } else if (which == 3){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The playlist argument matters only for choice 3; for choices 1 and 2 it is
                    // not read.
                    SongActions.addToPlaylist(playlist, song, (AppCompatActivity) fragment.getActivity());
                }
            }).start();
        }
    }
}
