/*
 * Handles the more-options menu for one search result. Option 3 opens the choose-playlist dialog
 * with a PlaylistChooserListener2 bound to the song. Option 4 opens the delete confirmation for a
 * one-song list, and option 5 shows the song's details. Every other option number is ignored.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.music.SongActions;
import androidx.appcompat.app.AppCompatActivity;
import listeners.ActionCallback;
import app.music.model.Song;

public class SearchMoreOptionsListener implements MoreOptionsDialog.MoreOptionsListener {
    public final MusicSearchFragment fragment;

    public SearchMoreOptionsListener(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(Song song, int type) {
        if (type == 3) {
            Objects.requireNonNull(fragment);
            ChoosePlayListDialog dialog = new ChoosePlayListDialog(fragment.getActivity(), new PlaylistChooserListener2(fragment, song));
            dialog.show();
        } else if (type == 4) {
            ArrayList<Song> songList = new ArrayList<>();
            songList.add(song);
            // Both SongActions calls need an AppCompatActivity, so the cast throws
            // ClassCastException if the host activity is not one. The completion callback is
            // empty, so this listener does nothing after a delete.
            SongActions.showDeleteDialog((AppCompatActivity) fragment.getActivity(), songList, new ActionCallback() {
                @Override
                public void onComplete() {
                }
            });
        } else if (type == 5) {
            SongActions.showDetails((AppCompatActivity) fragment.getActivity(), song);
        }
    }
}
