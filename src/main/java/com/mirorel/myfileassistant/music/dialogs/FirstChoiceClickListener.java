/*
 * Reports choice 0 to the DuplicateSongDialog's listener, then dismisses the dialog.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;

public class FirstChoiceClickListener implements View.OnClickListener {
    public final DuplicateSongDialog dialog;

    public FirstChoiceClickListener(DuplicateSongDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing and the dialog stays open.
        if (this.dialog.listener != null) {
            this.dialog.listener.onSongAction(0);
            this.dialog.dismiss();
        }
    }
}
