/*
 * Handles the choice made in the playlist picker dialog for a fixed list of songs. Option 1 opens
 * CreatePlayListDialog with a copy of the songs, option 2 adds them to favourites, and option 3
 * adds them to the chosen playlist. Options 2 and 3 each run on a background thread that first
 * looks up which songs are already stored. If any are, a DuplicateSongDialog shows their titles
 * and hands the decision to AddFavoritesDuplicateListener or DuplicateChoiceListener; otherwise
 * all songs are inserted directly and the refresh pair is posted 500 ms later. Any other option
 * value does nothing.
 */
package app.music.listeners;

import android.os.Handler;
import android.os.Looper;

import app.core.BusManager;
import app.music.PlaybackState;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

import listeners.ActionCallback;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.AddToPlaylistEvent;
import events.PlayListSavedEvent;
import events.RefreshEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class PlaylistChoiceListener implements ChoosePlayListDialog.PlayListSelectListener {

    public final MusicHomeActivity activity;
    /**
     * Raw list of Song objects, passed on to the dialogs and listeners created here; each element
     * is cast to Song.
     */
    public final List songs;

    public PlaylistChoiceListener(MusicHomeActivity activity, List songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public void onPlayListChosen(int option, final PlaylistEntity playList) {
        // playList is read only under option 3, and options 1 and 2 ignore it.
        if (option == 1) {
            ArrayList songsChoose = new ArrayList<>();
            // The dialog gets a separate copy, so changes it makes to its list leave songs
            // untouched.
            songsChoose.addAll(songs);
            CreatePlayListDialog playListDialog = new CreatePlayListDialog(
                    activity, songsChoose, new ActionCallback() {
                @Override
                public void onComplete() {
                    // Refresh is posted only if PlaybackState.needsRefresh is set when the dialog
                    // reports completion; the flag is read here, not cleared.
                    if (PlaybackState.needsRefresh) {
                        // new Handler() binds to the calling thread's looper, so onComplete must
                        // be called on a looper thread such as the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BusManager.getInstance().post(new RefreshEvent(true));
                                BusManager.getInstance().post(new AddToPlaylistEvent(true));
                            }
                        }, 500);
                    }
                }
            });
            playListDialog.show();
        } else if (option == 2) {
            // Favourite lookups and inserts hit the database, so they run on a new thread, and
            // dialog and handler work returns to the UI thread through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Collects display names of songs already in favourites, matched by song id and
                    // path.
                    final ArrayList dupList = new ArrayList<>();
                    for (Object o : songs) {
                        Song song = (Song) o;
                        List<FavoriteSongEntity> playListSongs =
                                AppDatabase.getInstance(activity).getMusicDao().findFavorites(song.songId, song.path);
                        // A song counts as a duplicate when the lookup returns at least one row; a
                        // null result counts as no match.
                        if ((playListSongs != null) && (playListSongs.size() > 0)) {
                            dupList.add(song.title);
                        }
                    }
                    // A single duplicate sends the whole batch to the dialog: nothing is inserted
                    // here, and the listener gets all songs along with the duplicate titles.
                    if (dupList.size() > 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DuplicateSongDialog duplicateSongDialog = new DuplicateSongDialog(activity, dupList,
                                        new AddFavoritesDuplicateListener(activity, songs, dupList));
                                duplicateSongDialog.show();
                            }
                        });
                    } else {
                        for (Object o : songs) {
                            Song song = (Song) o;
                            // One row per song is inserted, each with the constant group name
                            // "Fav".
                            FavoriteSongEntity childInfo =
                                    new FavoriteSongEntity("Fav", song.path,
                                            song.albumId, song.songId);
                            AppDatabase.getInstance(activity).getMusicDao().insertFavorite(childInfo);
                        }
                        // Unlike option 3, no PlayListSavedEvent is posted for favourites; only
                        // the delayed refresh pair follows.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusManager.getInstance().post(new RefreshEvent(true));
                                        BusManager.getInstance().post(new AddToPlaylistEvent(true));
                                    }
                                }, 500);
                            }
                        });
                    }
                }
            }).start();
        } else if (option == 3) {
            // Same flow as option 2, but the lookups and inserts target the chosen playlist's
            // rows.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList dupList = new ArrayList<>();
                    for (Object item : songs) {
                        Song song = (Song) item;

                        // Duplicates are matched within the chosen playlist by its id plus song
                        // id and path.
                        List<PlaylistSongEntity> playListSongs =
                                AppDatabase.getInstance(activity).getMusicDao().findPlaylistSongs(playList.id,
                                        song.songId, song.path);
                        // Example: songs A, B and C with B already in the playlist give dupList =
                        // [B's title], so the dialog opens and none of the three is inserted here.
                        if ((playListSongs != null) && (playListSongs.size() > 0)) {
                            dupList.add(song.title);
                        }
                    }
                    if (dupList.size() > 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DuplicateSongDialog duplicateSongDialog = new DuplicateSongDialog(activity, dupList,
                                        new DuplicateChoiceListener(activity, songs, dupList, playList));
                                duplicateSongDialog.show();
                            }
                        });
                    } else {

                        for (Object item : songs) {
                            Song song = (Song) item;
                            PlaylistSongEntity childInfo =
                                    new PlaylistSongEntity(playList.id,
                                            playList.name, song.path,
                                            song.albumId, song.songId);
                            AppDatabase.getInstance(activity).getMusicDao().insertPlaylistSong(childInfo);
                        }
                        // Since nothing was a duplicate, the saved event gets a fresh copy of all
                        // songs.
                        ArrayList list = new ArrayList<>();
                        list.addAll(songs);
                        PlayListSavedEvent customEvent =
                                new PlayListSavedEvent(playList.id,
                                        playList.name, list);
                        customEvent.saved = true;
                        BusManager.getInstance().post(customEvent);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Inside runOnUiThread, Looper.myLooper() is the UI thread's
                                // looper, so this matches the plain new Handler() used in the
                                // other branches.
                                Handler handler = new Handler(Looper.myLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusManager.getInstance().post(new RefreshEvent(true));
                                        BusManager.getInstance().post(new AddToPlaylistEvent(true));
                                    }
                                }, 500);
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
