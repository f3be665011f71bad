/*
 * Confirm handler for a rename in StorageActivity: it closes both dialogs it holds and then asks
 * the activity to rename the stored file to the stored name.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.io.File;
import java.util.Objects;

public class StorageConfirmListener2 implements View.OnClickListener {
    public final StorageActivity activity;
    public final Dialog firstDialog;
    public final Dialog secondDialog;
    public final File file;
    public final String name;

    public StorageConfirmListener2(StorageActivity activity, Dialog firstDialog, Dialog secondDialog, File file, String name) {
        this.activity = activity;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        StorageActivity activity = this.activity;
        Dialog firstDialog = this.firstDialog;
        Dialog secondDialog = this.secondDialog;
        File file = this.file;
        String name = this.name;

        Objects.requireNonNull(activity);
        // Both dialogs are dismissed before renameFile runs, so neither stays open whatever the
        // rename does; the name passed is the one captured when the listener was created.
        firstDialog.dismiss();
        secondDialog.dismiss();

        activity.renameFile(file, name);
    }
}
