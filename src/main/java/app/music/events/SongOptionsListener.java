/*
 * Handles the more-options menu for one song in the songs list. Option 3 opens the playlist
 * chooser with a SongPlaylistCallback bound to the song, 4 shows the delete dialog for a list
 * holding just that song with a completion callback that does nothing, and 5 shows its details.
 * Other options are ignored.
 */
package app.music.events;

import app.music.SongActions;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import androidx.appcompat.app.AppCompatActivity;
import listeners.ActionCallback;
import app.music.model.Song;

import java.util.ArrayList;

public class SongOptionsListener implements MoreOptionsDialog.MoreOptionsListener {
    public final SongFragment fragment;

    public SongOptionsListener(SongFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(Song song, int option) {
        if (option == 3) {
            ChoosePlayListDialog dialog = new ChoosePlayListDialog(fragment.getActivity(), new SongPlaylistCallback(fragment, song));
            dialog.show();
        } else if (option == 4) {
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(song);
            // Options 4 and 5 cast the fragment's activity to AppCompatActivity, so the fragment
            // must be attached to one.
            SongActions.showDeleteDialog((AppCompatActivity) fragment.getActivity(), songs, new ActionCallback(){
                @Override
                public void onComplete() {
                }
            });
        } else if (option == 5) {
            SongActions.showDetails((AppCompatActivity) fragment.getActivity(), song);
        }
    }
}
