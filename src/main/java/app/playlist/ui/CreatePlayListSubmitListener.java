package app.playlist.ui;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;

/**
 * Click listener for submit button in playlist creation dialog
 * Validates name and triggers create or modify operation in background thread
 */
public class CreatePlayListSubmitListener implements View.OnClickListener {
    public final CreatePlayListDialog dialog;

    public CreatePlayListSubmitListener(CreatePlayListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Empty names pass this check, because an empty string neither starts nor ends with a space.
     */
    @Override
    public void onClick(View view) {
        // Validate input not null
        if (dialog.et_playlistName.getText() != null) {
            // Check for spaces at start or end
            if (!dialog.et_playlistName.getText().toString().startsWith(" ") &&
                    !dialog.et_playlistName.getText().toString().endsWith(" ")) {

                // The mode decides whether an existing playlist is renamed or a new one is
                // inserted.
                if (dialog.isEditMode) {
                    // Edit mode: start background thread to rename playlist
                    String songName = dialog.et_playlistName.getText().toString();
                    // Database work runs on a new thread, so the dialog stays open until the
                    // runnable dismisses it on the UI thread.
                    Thread t = new Thread(new CreatePlayListReplaceRunnable(dialog, songName));
                    t.start();
                } else {
                    // Create mode: start background thread to create new playlist
                    String songName = dialog.et_playlistName.getText().toString();
                    // Each tap starts its own thread, so repeated taps before dismissal can insert
                    // more than once.
                    Thread t = new Thread(new CreatePlayListInsertRunnable(dialog, songName));
                    t.start();
                }
            } else {
                // Validation warning for leading or trailing spaces
                Toast.makeText(dialog.getContext(),
                        dialog.getContext().getString(R.string.name_validation_warn1),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
