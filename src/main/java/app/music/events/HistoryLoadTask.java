/*
 * Background loader for the play-history screen. It reads every history row from the database and
 * rebuilds a Song for each one whose file still exists on disk, appending these to the fragment's
 * historyList. Then, on the UI thread, it hides the progress bar, shows the list, shows or hides
 * the empty-state view, and replaces the adapter contents with historyList.
 */
package app.music.events;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.music.entity.HistoryEntity;
import app.music.model.Song;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.ui.adapter.MusicHistoryAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

import java.io.File;
import java.util.List;

public class HistoryLoadTask implements Runnable {
    public final MusicHistoryFragment fragment;

    public HistoryLoadTask(MusicHistoryFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        List<HistoryEntity> historyList = AppDatabase.getInstance(fragment.getActivity()).getMusicDao().getHistory();
        if (historyList != null && historyList.size() > 0) {
            for (HistoryEntity historyEntity : historyList) {
                File file = new File(historyEntity.path);
                // Entries whose file no longer exists are skipped; they stay in the database but
                // never appear on screen.
                if (file.exists()) {
                    Song song = new Song(historyEntity.name, historyEntity.album, historyEntity.dateAdded, historyEntity.path, file, historyEntity.path, historyEntity.duration, historyEntity.artist, historyEntity.albumId,
                            historyEntity.dateValue, historyEntity.musicId, Uri.parse(historyEntity.albumArt));
                    // The history row id is kept on the song so that a later delete can target
                    // this exact entry.
                    song.historyId = historyEntity.id;
                    // historyList is only appended to here, never cleared.
                    fragment.historyList.add(song);
                }
            }
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.progress_bar.setVisibility(View.GONE);
                fragment.rv_modules_list.setVisibility(View.VISIBLE);

                if (fragment.historyList.size() > 0) {
                    fragment.li_noData.setVisibility(View.GONE);
                } else {
                    fragment.li_noData.setVisibility(View.VISIBLE);
                }

                MusicHistoryAdapter adapter = fragment.adapter;
                // The adapter's items are replaced wholesale, so the adapter ends up holding
                // exactly what historyList holds.
                adapter.items.clear();
                adapter.items.addAll(fragment.historyList);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
