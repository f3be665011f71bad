/*
 * Confirms a pending rename: on any click it dismisses both captured dialogs, then calls
 * PptFragment.renameFile with the file and the name given at construction.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.io.File;

/**
 * click listener confirming a file rename
 */
public class PptActionClickListener implements View.OnClickListener {

    public final PptFragment fragment;
    public final Dialog firstDialog;
    public final Dialog secondDialog;
    public final File file;
    /**
     * Passed to renameFile as is, with no further checks here.
     */
    public final String newName;

    public PptActionClickListener(PptFragment fragment, Dialog firstDialog, Dialog secondDialog, File file, String newName) {
        this.fragment = fragment;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
        this.file = file;
        this.newName = newName;
    }

    @Override
    public final void onClick(View view) {
        // dismiss a dialog
        firstDialog.dismiss();
        // dismiss a dialog
        secondDialog.dismiss();
        // rename a file
        fragment.renameFile(file, newName);
    }
}
