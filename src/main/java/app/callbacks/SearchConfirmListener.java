/*
 * Click handler that closes two dialogs and then has the search fragment rename a file. The file
 * and new name are fixed in the constructor and used unchanged on every click.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.io.File;

public class SearchConfirmListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final Dialog dialog;
    public final Dialog secondDialog;
    public final File file;
    public final String fileName;

    public SearchConfirmListener(SearchFragment fragment, Dialog dialog, Dialog secondDialog, File file, String fileName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.secondDialog = secondDialog;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v) {
        SearchFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Dialog secondDialog = this.secondDialog;
        File file = this.file;
        String fileName = this.fileName;
        // Both dialogs are dismissed, first then second, before renameFile is called.
        dialog.dismiss();
        secondDialog.dismiss();
        fragment.renameFile(file, fileName);
    }
}
