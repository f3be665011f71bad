/*
 * Adds one song from the history fragment to the target picked in the playlist chooser. Option 1
 * opens the create-playlist dialog with the song. Option 2 adds it to favorites and option 3 to
 * the chosen playlist, each on a new background thread that first looks for an existing row with
 * the same songId and path. If one exists, a toast on the UI thread says the song is already
 * added; otherwise the row is inserted, and for a playlist a saved event is posted on the bus.
 */
package app.music.events;

import android.app.Activity;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.BusManager;
import app.music.dao.PlaylistDao;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

public class MusicHistoryPlaylistListener implements ChoosePlayListDialog.PlayListSelectListener {

    public final MusicHistoryFragment fragment;
    /**
     * The song every option acts on, fixed when the chooser is opened.
     */
    public final Song song;

    public MusicHistoryPlaylistListener(MusicHistoryFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onPlayListChosen(int optionType, PlaylistEntity playlist) {
        if (optionType == 1) {
            ArrayList<Song> allSongs = new ArrayList<>();
            allSongs.add(song);
            // The create dialog gets a one-song list, and its third argument is null.
            new CreatePlayListDialog(fragment.getActivity(), allSongs, null).show();
        } else if (optionType == 2) {
            // Database queries and inserts run on this thread, off the main thread. The Runnable
            // reads fragment and song from the enclosing listener.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PlaylistDao dao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                    // A favorite with both this songId and this path counts as a duplicate, while
                    // a null or empty result means the song is new.
                    List<FavoriteSongEntity> existingFavs = dao.findFavorites(song.songId, song.path);
                    if (existingFavs != null && existingFavs.size() > 0) {
                        final Activity activity = fragment.getActivity();
                        // If the fragment has lost its activity while the query ran, the thread
                        // ends without a toast.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.song_already_added), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        // Favorites are stored under the fixed name "Fav", and no event is posted
                        // after this insert, unlike in the playlist branch.
                        dao.insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
                    }
                }
            }).start();
        } else if (optionType == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PlaylistDao dao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                    // Duplicates are looked up only inside the chosen playlist's id, so one song
                    // can sit in several playlists.
                    List<PlaylistSongEntity> existingPSongs = dao.findPlaylistSongs(playlist.id, song.songId, song.path);
                    if (existingPSongs != null && existingPSongs.size() > 0) {
                        final Activity activity = fragment.getActivity();
                        // If the fragment has lost its activity, the thread ends with nothing
                        // inserted and no toast.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.song_already_added), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        // The row stores both the playlist's id and its name along with the song's
                        // path, albumId and songId.
                        dao.insertPlaylistSong(new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId));
                        ArrayList<Song> allSongs = new ArrayList<>();
                        allSongs.add(song);
                        // The event carries a one-song list and is posted from this worker thread
                        // right after the insert returns.
                        PlayListSavedEvent savedEvent = new PlayListSavedEvent(playlist.id, playlist.name, allSongs);
                        savedEvent.saved = true;
                        BusManager.getInstance().post(savedEvent);
                    }
                }
            }).start();
        }
    }

}
