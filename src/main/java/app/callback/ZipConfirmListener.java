package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.io.File;

/**
 * Click handler for the confirm button of the rename check; closes both dialogs before renaming.
 */
public class ZipConfirmListener implements View.OnClickListener {
    public final ZipActivity activity;
    public final Dialog dismissDialog;
    public final Dialog confirmDialog;
    public final File file;
    public final String name;

    public ZipConfirmListener(ZipActivity activity, Dialog dismissDialog,
                              Dialog confirmDialog, File file, String name) {
        this.activity = activity;
        this.dismissDialog = dismissDialog;
        this.confirmDialog = confirmDialog;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        // Both dialogs are dismissed first so neither stays open while renameFile runs.
        dismissDialog.dismiss();
        confirmDialog.dismiss();
        // file and name are passed on exactly as they were captured when the listener was built.
        activity.renameFile(file, name);
    }
}
