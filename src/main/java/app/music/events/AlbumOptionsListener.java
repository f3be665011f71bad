/*
 * Handles the option picked in the album more-options dialog for a list of songs. Option 3 opens a
 * playlist chooser that receives the fragment and the songs. Option 4 copies the songs into an
 * ArrayList and opens the delete dialog. Any other value is ignored.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import app.music.SongActions;
import androidx.appcompat.app.AppCompatActivity;
import listeners.ActionCallback;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumOptionsListener implements MoreOptionsDialog1.PlayListOptionsListener {
    public final AlbumFragment fragment;

    public AlbumOptionsListener(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }

    @Override
    public void onPlayListOptionSelected(List<Song> list, int option) {
        if (option == 3) {
            AlbumFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            new ChoosePlayListDialog(fragment.getActivity(),
                    new AlbumPlaylistChooser(fragment, list)).show();
        } else if (option == 4) {

            // Gives showDeleteDialog its own ArrayList instead of the caller's list, whatever List
            // type that is.
            ArrayList<Song> songList = new ArrayList<>();
            songList.addAll(list);
            // The host activity must be an AppCompatActivity for this cast; the completion
            // callback is empty, so nothing here reacts when the deletion finishes.
            SongActions.showDeleteDialog((AppCompatActivity) this.fragment.getActivity(), songList, new ActionCallback() {
                @Override
                public void onComplete() {

                }
            });
        }
    }
}
