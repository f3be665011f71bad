/*
 * Holds everything a confirm click needs as final fields set at construction, so the click itself
 * takes no input from the view. The same file and name are passed on each time it fires.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

import java.io.File;
import java.util.Objects;

/**
 * Confirms a rename by closing both dialogs, then calling renameFile with the captured file and
 * name.
 */
public class AudioFileRenameListener implements View.OnClickListener {
    public final AudioActivity activity;
    public final Dialog dialog;
    /**
     * A second dialog, closed together with dialog before the rename runs.
     */
    public final Dialog parentDialog;
    public final File file;
    public final String newName;

    public AudioFileRenameListener(AudioActivity activity,
                                   Dialog dialog,
                                   Dialog parentDialog,
                                   File file,
                                   String newName) {
        this.activity = activity;
        this.dialog = dialog;
        this.parentDialog = parentDialog;
        this.file = file;
        this.newName = newName;
    }

    @Override
    public final void onClick(View view) {
        AudioActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Dialog parentDialog = this.parentDialog;
        File file = this.file;
        String newName = this.newName;
        // Fails with a NullPointerException before either dialog is dismissed if the activity is
        // null, so the dialogs stay open on that path.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        parentDialog.dismiss();
        // renameFile runs only after both dialogs are closed.
        activity.renameFile(file, newName);
    }
}
