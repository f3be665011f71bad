/*
 * Passes the dialog's song list with option code 5 to the dialog's listener, then closes the
 * dialog.
 */
package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;

/**
 * Click listener for option 5
 */
public class MoreOptions1Option5Listener implements View.OnClickListener {
    public final MoreOptionsDialog1 dialog;

    public MoreOptions1Option5Listener(MoreOptionsDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Without a listener, nothing happens and the dialog remains visible.
        if (dialog.listener != null) {
            // Trigger option 5 callback
            dialog.listener.onPlayListOptionSelected(dialog.songs, 5);
            dialog.dismiss();
        }
    }
}
