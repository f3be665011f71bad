/*
 * Completes a confirmed rename in a WordFragment: on click it closes both dialogs given at
 * construction and then renames the file to the stored name.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import java.io.File;
import java.util.Objects;

/**
 * A class used as a callback that dismisses both dialogs and renames the file
 *
 * @see View.OnClickListener
 */
public class WordDialogConfirmListener implements View.OnClickListener {

    public final WordFragment fragment;
    public final Dialog dialog;
    public final Dialog validationDialog;
    public final File file;
    /**
     * The complete new file name chosen by the caller; it is used as is, with no further
     * validation here.
     */
    public final String newName;

    public WordDialogConfirmListener(
            WordFragment fragment, Dialog dialog, Dialog validationDialog, File file, String newName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.validationDialog = validationDialog;
        this.file = file;
        this.newName = newName;
    }

    @Override
    public final void onClick(View view) {
        WordFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Dialog dialog2 = this.validationDialog;
        File file = this.file;
        String newName = this.newName;
        Objects.requireNonNull(fragment);
        // Both dialogs are closed before the rename starts, so they are gone whatever the rename
        // does.
        dialog.dismiss();
        dialog2.dismiss();
        fragment.renameFile(file, newName);
    }
}
