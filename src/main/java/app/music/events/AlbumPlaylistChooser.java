/*
 * Reacts to a playlist-chooser selection for a whole list of songs. Index 1 opens the
 * create-playlist dialog seeded with a copy of the songs, index 2 adds them all to favourites, and
 * index 3 adds them all to the chosen playlist. Both add paths run on a new thread and first query
 * the database for songs already present. If any match, they insert nothing and show, on the UI
 * thread, a duplicate dialog listing those titles; otherwise they insert every song. The playlist
 * path then posts a PlayListSavedEvent on the bus.
 */
package app.music.events;

import android.app.Activity;

import app.core.BusManager;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class AlbumPlaylistChooser implements ChoosePlayListDialog.PlayListSelectListener {
    public final AlbumFragment fragment;
    public final List<Song> songs;

    public AlbumPlaylistChooser(AlbumFragment fragment, List<Song> songs) {

        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public void onPlayListChosen(int index, PlaylistEntity playlist) {
        // Index 1 copies the songs into a new ArrayList, so the create dialog gets its own list
        // rather than the shared songs field; any index other than 1, 2 or 3 does nothing.
        if (index == 1) {
            ArrayList<Song> arrayList = new ArrayList<>();
            arrayList.addAll(songs);
            new CreatePlayListDialog(fragment.getActivity(), arrayList, null).show();
        } else if (index == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<String > names = new ArrayList<>();

                    // Collects titles of songs that findFavorites already matches by song id and
                    // path; e.g. with 5 songs of which 2 are favourites, names ends with those 2
                    // titles and none of the 5 is inserted.
                    for (Song song : songs) {
                        List<FavoriteSongEntity> list = AppDatabase.getInstance(fragment.getActivity()).getMusicDao().findFavorites(song.songId, song.path);

                        if (list != null && list.size() > 0) {
                            names.add(song.title);
                        }

                    }
                    // show list of songs that are already favourites
                    if (names.size() > 0) {
                        final Activity activity = fragment.getActivity();
                        // The fragment may have lost its activity while the thread ran; then no
                        // dialog is shown and, because of the return, nothing is inserted either.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DuplicateSongDialog dialog = new DuplicateSongDialog(activity, names, new DuplicateFavoriteListener(fragment, songs, names));
                                dialog.show();
                            }
                        });
                        // The listener receives the fragment, the full song list and the duplicate
                        // titles; this thread stops here without inserting.
                        return;
                    }
                    // add to favourites
                    for (Song song : songs) {
                        // Every song is stored under the fixed name "Fav" together with its path,
                        // album id and song id.
                        AppDatabase.getInstance(fragment.getContext()).getMusicDao().insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
                    }

                }
            }).start();

        } else if (index == 3){

            new Thread(new AddSongsTask(this, playlist)).start();
        }
    }

    /**
     * Inner class, so songs here is the enclosing chooser's field, the same list as chooser.songs;
     * it follows the same check-then-insert order as the favourites path, but against playlist.id.
     */
    public class AddSongsTask implements Runnable {
        public final AlbumPlaylistChooser chooser;
        public final PlaylistEntity playlist;

        public AddSongsTask(AlbumPlaylistChooser chooser, PlaylistEntity playlist) {
            this.chooser = chooser;
            this.playlist = playlist;
        }

        @Override
        public void run() {
            ArrayList<String> names = new ArrayList<>();
            for (Song song : songs) {
                List<PlaylistSongEntity> list = AppDatabase.getInstance(chooser.fragment.getActivity()).getMusicDao().findPlaylistSongs(playlist.id, song.songId, song.path);
                if (list != null && list.size() > 0) {
                    names.add(song.title);
                }
            }

            // One duplicate aborts the whole batch, so songs not yet in the playlist are skipped
            // too; the duplicate dialog is posted only while the activity still exists.
            if (names.size() > 0) {
                Activity activity = chooser.fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ShowDuplicatesTask(this, names));
                }
                return;
            }

            for (Song song : songs) {
                AppDatabase.getInstance(chooser.fragment.getContext()).getMusicDao().insertPlaylistSong(
                        new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId)
                );

            }
            // The event gets its own copy of the songs and saved set to true, and is posted only
            // after every insert has run.
            ArrayList<Song> list = new ArrayList<>();
            list.addAll(songs);
            PlayListSavedEvent playListSavedEvent1 = new PlayListSavedEvent(playlist.id, playlist.name, list);
            playListSavedEvent1.saved = true;
            BusManager.getInstance().post(playListSavedEvent1);
        }

        /**
         * Posted to the UI thread; playlist is read from the enclosing AddSongsTask and passed to
         * DuplicateAddListener along with the songs and duplicate titles.
         */
        public class ShowDuplicatesTask implements Runnable {
            public final AddSongsTask addSongsTask;
            public final ArrayList<String> names;

            public ShowDuplicatesTask(AddSongsTask task, ArrayList<String> names) {
                this.addSongsTask = task;
                this.names = names;
            }

            @Override
            public void run() {
                DuplicateSongDialog dialog = new DuplicateSongDialog(addSongsTask.chooser.fragment.getActivity(),
                        names, new DuplicateAddListener(addSongsTask.chooser.fragment,  addSongsTask.chooser.songs, names, playlist));
                dialog.show();
            }
        }
    }

}
