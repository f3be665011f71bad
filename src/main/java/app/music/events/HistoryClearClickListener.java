/*
 * Deletes the selected play-history entries after the user confirms in a bottom sheet. The dialog
 * is dismissed first. Then, if the fragment has an adapter, a worker thread collects the selected
 * songs and deletes each one's history row by its history id. For each deletion it queues a
 * UI-thread task that removes the matching row from the adapter and resets the selection count and
 * selection UI. Database deletes and on-screen removals therefore interleave, with one UI task per
 * deleted song.
 */
package app.music.events;

import android.app.Activity;
import android.view.View;

import app.music.model.Song;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.ui.adapter.MusicHistoryAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class HistoryClearClickListener implements View.OnClickListener {
    public final MusicHistoryFragment fragment;
    public final BottomSheetDialog dialog;

    public HistoryClearClickListener(MusicHistoryFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (fragment.adapter != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MusicHistoryAdapter historyAdapter = fragment.adapter;
                    // Copying the selection into its own list keeps the deletion loop independent
                    // of the adapter's items, which the UI-thread tasks below remove from.
                    ArrayList<Song> selectedArrayList = new ArrayList<>();
                    for (Song item : historyAdapter.items) {
                        if (item.selected) {
                            selectedArrayList.add(item);
                        }
                    }

                    for (final Song song : selectedArrayList) {
                        AppDatabase.getInstance(fragment.getActivity()).getMusicDao().deleteHistory(song.historyId);
                        Activity activity = fragment.getActivity();
                        // The database row is already gone here. If the fragment has been
                        // detached, only the on-screen removal is skipped and the loop moves on to
                        // the next song.
                        if (activity == null) {
                            continue;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MusicHistoryAdapter musicHistoryAdapter = fragment.adapter;
                                int historyId = song.historyId;

                                // Linear search by history id; only the first match is removed,
                                // and nothing changes if the row is no longer in the list.
                                for (int i = 0; i < musicHistoryAdapter.items.size(); i++) {
                                    if (musicHistoryAdapter.items.get(i) != null && (musicHistoryAdapter.items.get(i)).historyId == historyId) {
                                        musicHistoryAdapter.items.remove(i);
                                        musicHistoryAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }

                                // The count is reset to 0 after every single removal. The
                                // selection listener, cast to the fragment, is told 0 selected out
                                // of the remaining items, for example 0 of 4 after one of five is
                                // removed.
                                musicHistoryAdapter.selectedCount = 0;
                                MusicHistoryAdapter.SelectionListener selectionListener = musicHistoryAdapter.selectionListener;
                                if (selectionListener != null) {
                                    int size = musicHistoryAdapter.items.size();
                                    ((MusicHistoryFragment) selectionListener).updateSelectionUi(0, size);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
