/*
 * Sends the dialog's single song with option code 3 to the dialog's listener, then dismisses the
 * dialog.
 */
package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;

/**
 * Click listener for option 3
 */
public class MoreOptionsOption3Listener implements View.OnClickListener {
    public final MoreOptionsDialog dialog;

    public MoreOptionsOption3Listener(MoreOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click is ignored and the dialog stays open.
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(dialog.song, 3);
            dialog.dismiss();
        }
    }
}
