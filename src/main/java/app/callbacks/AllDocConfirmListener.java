/*
 * Click handler that closes two dialogs and then asks the fragment to rename a file. The file and
 * name it uses are captured in the constructor and read on every click.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.io.File;

public class AllDocConfirmListener implements View.OnClickListener {
    public final AllDocumentFragment fragment;
    public final Dialog dialog;
    public final Dialog secondDialog;
    public final File file;
    public final String fileName;

    public AllDocConfirmListener(AllDocumentFragment fragment, Dialog dialog, Dialog secondDialog, File file, String fileName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.secondDialog = secondDialog;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v) {
        AllDocumentFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Dialog secondDialog = this.secondDialog;
        File file = this.file;
        String fileName = this.fileName;
        // Both dialogs are dismissed before renameFile is called, and they are dismissed in this
        // order: the first dialog, then the second.
        dialog.dismiss();
        secondDialog.dismiss();
        fragment.renameFile(file, fileName);
    }
}
