/*
 * Click handler that closes two dialogs and then renames a file through FavouriteActivity, using
 * the file and new name captured when the listener was built.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import java.io.File;
import java.util.Objects;

public class FavouriteActionClickListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final Dialog firstDialog;
    public final Dialog secondDialog;
    public final File file;
    public final String newName;

    public FavouriteActionClickListener(FavouriteActivity activity, Dialog dialog, Dialog dialog2, File file, String str) {
        this.activity = activity;
        this.firstDialog = dialog;
        this.secondDialog = dialog2;
        this.file = file;
        this.newName = str;
    }

    @Override
    public final void onClick(View view) {
        FavouriteActivity activity = this.activity;
        Dialog firstDialog = this.firstDialog;
        Dialog secondDialog = this.secondDialog;
        File file = this.file;
        String newName = this.newName;
        Objects.requireNonNull(activity);
        // Both dialogs are dismissed before renameFile runs; a null activity fails at
        // requireNonNull before either dialog closes.
        firstDialog.dismiss();
        secondDialog.dismiss();
        activity.renameFile(file, newName);
    }
}
