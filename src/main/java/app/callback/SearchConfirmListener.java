/*
 * Click handler for the rename confirmation on the search screen. It closes both dialogs, then
 * renames the stored file to the stored name.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import java.io.File;

public class SearchConfirmListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final Dialog dismissDialog;
    public final Dialog confirmDialog;
    public final File file;
    public final String name;

    public SearchConfirmListener(SearchActivity activity, Dialog dismissDialog,
                                 Dialog confirmDialog, File file, String name) {
        this.activity = activity;
        this.dismissDialog = dismissDialog;
        this.confirmDialog = confirmDialog;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        // Both dialogs are closed before the rename, so neither is left open while renameFile
        // runs.
        dismissDialog.dismiss();
        confirmDialog.dismiss();
        activity.renameFile(file, name);
    }
}
