/*
 * Keeps the shared selection state in PlaybackState in step with AddToPlaylistEvent results. It
 * also switches the activity between its normal and selection toolbars. Single-song events update
 * the parallel lists allSongs and folderPaths. Group events update those lists as well and record
 * the group's songs in songsByAlbum under its album name. When the relevant collection is
 * non-empty, paging and tabs are locked and the selection toolbar replaces the search card. When
 * it is empty, or clearAll is set, the reverse happens.
 */
package app.music.listeners;

import android.widget.TextView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import events.AddToPlaylistEvent;
import app.music.model.Song;
import app.music.PlaybackState;

public class SelectionStateListener implements callback.ResultCallback {

    public final MusicHomeActivity activity;

    public SelectionStateListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        AddToPlaylistEvent event = (AddToPlaylistEvent) obj;
        // isDeleting is copied from every event, clearAll included, before any branch runs.
        PlaybackState.isDeleting = event.isDeleting;
        if (event.clearAll) {
            // All selection collections are emptied here; the count text is left unchanged in this
            // branch.
            PlaybackState.allSongs.clear();
            PlaybackState.folderPaths.clear();
            PlaybackState.songsByAlbum.clear();
            PlaybackState.durationCache.clear();
            PlaybackState.folderPaths.clear();
            activity.viewpager.setPagingEnabled(true);
            activity.setTabsEnabled(true);
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; needsRefresh is reset only when the
            // selection toolbar was actually showing.
            if (activity.toolBarSelected.getVisibility() != 8) {
                activity.toolBarSelected.setVisibility(8);
                activity.tools_searchCard.setVisibility(0);
                PlaybackState.needsRefresh = false;
            }
        } else {
            // type 0 selects a single song, any other type a whole group of songs
            if (event.type == 0) {
                if (event.isSelected) {
                    PlaybackState.allSongs.add(event.song);
                    PlaybackState.folderPaths.add(event.song.path);
                } else {
                    // allSongs and folderPaths are filled in the same order, so a path's index in
                    // folderPaths locates its song in allSongs. Removing by index and then by path
                    // keeps them aligned, and an unknown path is ignored.
                    int indexOf = PlaybackState.folderPaths.indexOf(event.song.path);
                    if (indexOf != -1) {
                        PlaybackState.allSongs.remove(indexOf);
                        PlaybackState.folderPaths.remove(event.song.path);
                    }
                }
                // Example: selecting one song gives size 1, which locks paging and tabs and shows
                // the selection toolbar; deselecting it gives 0 and restores the search card.
                if (PlaybackState.allSongs.size() > 0) {
                    activity.viewpager.setPagingEnabled(false);
                    activity.setTabsEnabled(false);
                    if (activity.toolBarSelected.getVisibility() != 0) {
                        activity.toolBarSelected.setVisibility(0);
                        activity.tools_searchCard.setVisibility(8);
                    }
                } else {
                    activity.viewpager.setPagingEnabled(true);
                    activity.setTabsEnabled(true);
                    if (activity.toolBarSelected.getVisibility() != 8) {
                        activity.toolBarSelected.setVisibility(8);
                        activity.tools_searchCard.setVisibility(0);
                        PlaybackState.needsRefresh = false;
                    }
                }
                TextView textView = activity.txtCount;
                StringBuilder sb = new StringBuilder();
                sb.append(PlaybackState.allSongs.size());
                sb.append(activity.getString(R.string.tag_space_selected));
                textView.setText(sb.toString());
            } else {
                if (event.isSelected) {
                    // Each song of the group joins both flat lists in the same order, keeping them
                    // aligned.
                    PlaybackState.allSongs.addAll(event.songs);
                    for (Song song : event.songs) {
                        PlaybackState.folderPaths.add(song.path);
                    }
                    if (event.isDeleting) {
                        PlaybackState.durationCache.put(event.albumName, event.id);
                    }
                    // A second put for the same album name replaces its songsByAlbum entry, while
                    // the flat lists get the songs appended again.
                    PlaybackState.songsByAlbum.put(event.albumName, event.songs);
                } else {
                    for (Song song : event.songs) {
                        // Each song is matched by path, so songs not currently selected are
                        // skipped.
                        int indexOf = PlaybackState.folderPaths.indexOf(song.path);
                        if (indexOf != -1) {
                            PlaybackState.allSongs.remove(indexOf);
                            PlaybackState.folderPaths.remove(song.path);
                        }
                    }
                    if (event.isDeleting) {
                        PlaybackState.durationCache.remove(event.albumName);
                    }
                    if (PlaybackState.songsByAlbum.containsKey(event.albumName)) {
                        PlaybackState.songsByAlbum.remove(event.albumName);
                    }
                }
                // Group mode decides on songsByAlbum's size, not allSongs', so the toolbar stays
                // up while any group entry remains.
                if (PlaybackState.songsByAlbum.size() > 0) {
                    activity.viewpager.setPagingEnabled(false);
                    activity.setTabsEnabled(false);
                    if (activity.toolBarSelected.getVisibility() != 0) {
                        activity.toolBarSelected.setVisibility(0);
                        activity.tools_searchCard.setVisibility(8);
                    }
                } else {
                    activity.viewpager.setPagingEnabled(true);
                    activity.setTabsEnabled(true);
                    if (activity.toolBarSelected.getVisibility() != 8) {
                        activity.toolBarSelected.setVisibility(8);
                        activity.tools_searchCard.setVisibility(0);
                        PlaybackState.needsRefresh = false;
                    }
                }
                TextView textView = activity.txtCount;
                StringBuilder sb = new StringBuilder();
                // Here the count shows the number of selected groups rather than songs.
                sb.append(PlaybackState.songsByAlbum.size());
                sb.append(activity.getString(R.string.tag_space_selected));
                textView.setText(sb.toString());
            }
        }
    }
}
