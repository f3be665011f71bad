/*
 * Handles a click by closing the bottom sheet. On a new background thread it then deletes each
 * given song's entry from the music DAO by its entryId. Finally it posts a PlayListSavedEvent for
 * the playlist id and name, with both removed and saved set.
 */
package app.music;

import android.view.View;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.BusManager;
import events.PlayListSavedEvent;
import app.music.model.Song;
import androidx.appcompat.app.AppCompatActivity;

public class AddToPlaylistClickListener implements android.view.View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final ArrayList songs;
    public final AppCompatActivity host;
    public final int playlistId;
    public final String playlistName;


    public AddToPlaylistClickListener(BottomSheetDialog dialog, ArrayList songList, AppCompatActivity activity, int id, String name) {
        this.sheet = dialog;
        this.songs = songList;
        this.host = activity;
        this.playlistId = id;
        this.playlistName = name;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the sheet closes at once without waiting for the database work.
        this.sheet.dismiss();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = songs.iterator();

                // Every element must be a Song, or the cast throws. Deletes run one call per song.
                while (iterator.hasNext()) {
                    Song song = (Song) iterator.next();
                    AppDatabase.getInstance(host).getMusicDao().delete(song.entryId);
                }

                // The event gets its own list, so later changes to songs do not alter it.
                ArrayList list = new ArrayList();
                // The event carries the removed songs, so the open playlist can drop them.
                list.addAll(songs);
                PlayListSavedEvent event = new PlayListSavedEvent(playlistId, playlistName, list);
                event.removed = true;
                event.saved = true;
                BusManager.getInstance().post(event);
            }
        })).start();
    }
}
