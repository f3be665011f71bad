/*
 * Sends the dialog's single song with option code 6 to the dialog's listener, then dismisses the
 * dialog.
 */
package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;

/**
 * Click listener for option 6
 */
public class MoreOptionsOption6Listener implements View.OnClickListener {
    public final MoreOptionsDialog dialog;

    public MoreOptionsOption6Listener(MoreOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // When the listener is null, nothing is reported and the dialog is not closed.
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(dialog.song, 6);
            dialog.dismiss();
        }
    }
}
