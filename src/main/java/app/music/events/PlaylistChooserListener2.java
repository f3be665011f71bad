/*
 * Acts on the target chosen in the choose-playlist dialog for a single search result. Type 1 opens
 * the create-playlist dialog seeded with that song. Types 2 and 3 add the song to favorites or to
 * the chosen playlist. Each runs on its own worker thread that first looks for an existing row by
 * song id and path. If a row exists, a long toast is shown on the UI thread; otherwise a row is
 * inserted. Only the playlist branch posts a saved PlayListSavedEvent, and any other type value
 * does nothing.
 */
package app.music.events;

import android.app.Activity;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.BusManager;
import app.music.dao.PlaylistDao;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

public class PlaylistChooserListener2 implements ChoosePlayListDialog.PlayListSelectListener {
    public final Song song;
    public final MusicSearchFragment fragment;

    public PlaylistChooserListener2(MusicSearchFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onPlayListChosen(int type, PlaylistEntity playlist) {
        // This branch does not read playlist. The new-playlist dialog gets a one-element list
        // holding this song.
        if (type == 1) {
            ArrayList<Song> list = new ArrayList<>();
            list.add(song);
            new CreatePlayListDialog(fragment.getActivity(), list, null).show();
        } else if (type == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PlaylistDao musicDao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                    // Duplicates are detected by song id together with path, whereas the album
                    // flow matches titles against a prepared list.
                    List<FavoriteSongEntity> favorites = musicDao.findFavorites(song.songId, song.path);
                    if (favorites != null && favorites.size() > 0) {
                        final Activity activity = fragment.getActivity();
                        // If the fragment detached while the query ran, there is no activity to
                        // show the toast on, so the thread just ends.
                        if (activity == null) {
                            return;
                        }
                        // A toast has to be created on the main thread, so it is posted there from
                        // this worker.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.song_already_added), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        // The row gets the shared "Fav" label. This branch posts no event, so no
                        // subscriber hears about the new favorite.
                        FavoriteSongEntity favorite = new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId);
                        AppDatabase.getInstance(fragment.getActivity()).getMusicDao().insertFavorite(favorite);
                    }
                }
            }).start();
        } else if (type == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PlaylistDao musicDao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                    // Looks for this song already in the chosen playlist, matching on playlist id,
                    // song id and path.
                    List<PlaylistSongEntity> favorites = musicDao.findPlaylistSongs(playlist.id, song.songId, song.path);
                    if (favorites != null && favorites.size() > 0) {
                        final Activity activity = fragment.getActivity();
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
                        // playlist is read inside the worker thread, so the id and name used are
                        // whatever the entity holds when the thread runs.
                        PlaylistSongEntity playlistSong = new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId);
                        AppDatabase.getInstance(fragment.getActivity()).getMusicDao().insertPlaylistSong(playlistSong);
                        ArrayList<Song> list = new ArrayList<>();
                        list.add(song);
                        // The event lists just this one song and is marked saved, the same way the
                        // album flow marks its event.
                        PlayListSavedEvent event = new PlayListSavedEvent(playlist.id, playlist.name, list);
                        event.saved = true;
                        BusManager.getInstance().post(event);
                    }
                }
            }).start();
        }
    }
}
