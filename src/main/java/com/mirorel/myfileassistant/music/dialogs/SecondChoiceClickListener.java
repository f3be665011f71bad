/*
 * Reports choice 1 to the DuplicateSongDialog's listener, then dismisses it;
 * FirstChoiceClickListener sends 0.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;

public class SecondChoiceClickListener implements View.OnClickListener {
    public final DuplicateSongDialog dialog;

    public SecondChoiceClickListener(DuplicateSongDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the click is ignored and the dialog stays open.
        if (this.dialog.listener != null) {
            this.dialog.listener.onSongAction(1);
            this.dialog.dismiss();
        }
    }
}
