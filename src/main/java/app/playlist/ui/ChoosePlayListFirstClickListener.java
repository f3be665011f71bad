package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;

/**
 * Click listener for the first option of the choose playlist dialog
 * Reports option 1 to the dialog's listener and dismisses the dialog
 */
public class ChoosePlayListFirstClickListener implements View.OnClickListener {
    /**
     * Dialog whose listener is read and which is dismissed on each click.
     */
    public final ChoosePlayListDialog dialog;

    public ChoosePlayListFirstClickListener(ChoosePlayListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click does nothing and the dialog stays open.
        if (dialog.listener != null) {
            dialog.listener.onPlayListChosen(1, null);
            dialog.dismiss();
        }
    }
}
