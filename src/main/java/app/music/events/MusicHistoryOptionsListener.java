/*
 * Handles a choice from the more-options dialog for one song in the history fragment. Index 3
 * opens the playlist chooser with a listener bound to the song, index 4 opens the delete dialog,
 * and index 5 shows the song's details. Any other index does nothing.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

import java.util.ArrayList;

import app.music.SongActions;
import listeners.ActionCallback;
import app.music.model.Song;
import androidx.appcompat.app.AppCompatActivity;

public class MusicHistoryOptionsListener implements MoreOptionsDialog.MoreOptionsListener {
    public final MusicHistoryFragment fragment;

    public MusicHistoryOptionsListener(MusicHistoryFragment fragment) { this.fragment = fragment; }
    @Override
    public void onOptionSelected(Song song, int index) {
        switch (index) {
            case 3:
                // The chooser's listener keeps this song, so whichever target is picked later acts
                // on it.
                new ChoosePlayListDialog(fragment.getActivity(), new MusicHistoryPlaylistListener(fragment, song)).show();
                break;
            case 4:
                ArrayList<Song> allSongs = new ArrayList<>();
                allSongs.add(song);
                // The delete dialog takes a list, so the single song is wrapped in one. The host
                // activity must be an AppCompatActivity for this cast, and the completion callback
                // takes no action.
                SongActions.showDeleteDialog((AppCompatActivity) fragment.getActivity(), allSongs, new ActionCallback() {
                    @Override
                    public void onComplete() {
                    }
                });
                break;
            case 5:
                // This cast also requires the host activity to be an AppCompatActivity.
                SongActions.showDetails((AppCompatActivity) fragment.getActivity(), song);
                break;
        }
    }
}
