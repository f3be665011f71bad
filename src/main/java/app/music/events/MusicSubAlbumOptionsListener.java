/*
 * Handles the more-options menu for one song in the sub-album screen, chosen by the which code.
 * Code 3 opens the playlist chooser bound to the song, 4 shows the delete dialog for a one-song
 * list, 5 shows the song's details, and 6 shows a confirmation bottom sheet whose OK button hands
 * the song to AddToPlaylistClickListener. Other codes do nothing. Branches 4 to 6 cast the
 * fragment's activity to AppCompatActivity, so it must be one.
 */
package app.music.events;

import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import app.callback.DialogUtils;
import app.music.AddToPlaylistClickListener;
import app.music.DismissOnClickListener;
import app.music.SongActions;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatActivity;
import listeners.ActionCallback;
import app.music.model.Song;

import java.util.ArrayList;

public class MusicSubAlbumOptionsListener implements MoreOptionsDialog.MoreOptionsListener {

    public final MusicSubAlbumFragment fragment;

    public MusicSubAlbumOptionsListener(MusicSubAlbumFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(Song song, int which) {
        if (which == 3) {
            ChoosePlayListDialog dialog = new ChoosePlayListDialog(fragment.getActivity(), new SubAlbumPlaylistCallback(fragment, song));
            dialog.show();
        } else if (which == 4) {
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(song);
            // The delete dialog takes a list, so the single song is wrapped; the empty onComplete
            // means no refresh happens from this listener.
            SongActions.showDeleteDialog((AppCompatActivity) fragment.getActivity(), songs, new ActionCallback() {
                @Override
                public void onComplete() {
                }
            });
        } else if (which == 5) {
            SongActions.showDetails((AppCompatActivity) fragment.getActivity(), song);
        } else if(which == 6) {
            ArrayList<Song> list = new ArrayList<>();
            list.add(song);
            final AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            // playId and albumName are read when the option is picked, not when OK is pressed, so
            // later changes on the fragment do not reach the click listener.
            int playId = fragment.playId;
            String name = fragment.albumName;
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.WideDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.setCanceledOnTouchOutside(true);
            ((TextView) DialogUtils.configureDialog(0, dialog.getWindow(), dialog, Gravity.CENTER, R.id.txtdialogtitle)).setText(R.string.title_delete_msg2);
            dialog.show();
            // Buttons are looked up after show(); cancel only dismisses, while OK receives the
            // dialog, the one-song list, the activity, playId and name.
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissOnClickListener(dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new AddToPlaylistClickListener(dialog, list, activity, playId, name));

        }
    }
}
