/*
 * Handles an option chosen for one playlist in the more-options dialog, using the fragment held by
 * the PlaylistAdapterListener. Option 3 opens a playlist chooser for the given songs. Option 4
 * shows a bottom-sheet dialog built from the dialog_delete layout: its cancel button dismisses the
 * dialog, and its OK button runs PlaylistAddAllListener with this playlist. Option 5 opens
 * CreatePlayListDialog in edit mode on this playlist. Other values do nothing.
 */
package app.music.events;

import android.content.Context;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.gallery.action.DialogHelpers;
import dialogs.DialogHelper;
import app.music.model.Playlist;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class PlaylistOptionsListener implements MoreOptionsDialog1.PlayListOptionsListener {
    public final PlaylistAdapterListener holder;
    public final Playlist playlist;

    @Override
    public void onPlayListOptionSelected(List<Song> song, int option) {
        if (option == 3) {
            new ChoosePlayListDialog(holder.fragment.getActivity(),
                    new PlaylistChooserListener(holder.fragment, song)).show();
        }else if (option == 4) {
            PlayListFragment fragment = holder.fragment;
            Playlist focusedPlayList = playlist;
            // The fragment must be attached, because its activity is the dialog's context.
            Context context = fragment.getActivity();

            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.WideDialog);
            // The helper is given the dialog_delete layout and returns the view found for
            // btn_cancel; a click on that view goes to DismissDialogListener.
            DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_delete, true), dialog, 17, R.id.btn_cancel)
                    .setOnClickListener(new DismissDialogListener(fragment, dialog));
            // btn_ok is looked up only after the helper call above has given the dialog its
            // layout; looked up earlier, it would not be found.
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new PlaylistAddAllListener(fragment, dialog, focusedPlayList));

        } else if (option == 5) {
            CreatePlayListDialog playListDialog = new CreatePlayListDialog(holder.fragment.getActivity(),
                    new ArrayList<Song>(), null);
            // isEditMode and editingPlaylist are set before show() so the dialog opens on the existing
            // playlist. The empty song list means no songs are added.
            playListDialog.isEditMode = true;
            playListDialog.editingPlaylist = playlist;
            playListDialog.show();
        }
    }

    public PlaylistOptionsListener(PlaylistAdapterListener holder, Playlist playlist) {
        this.holder = holder;
        this.playlist = playlist;
    }
}
