package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;

/**
 * Click listener that notifies the dialog's callback, if any,
 * and then dismisses the dialog
 */
public class CreatePlayListCancelListener implements View.OnClickListener {
    public final CreatePlayListDialog dialog;

    public CreatePlayListCancelListener(CreatePlayListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike the submit path, this always dismisses, whether or not a callback is set.
     */
    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onComplete();
        }
        dialog.dismiss();
    }
}
