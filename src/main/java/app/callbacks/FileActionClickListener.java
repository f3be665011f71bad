/*
 * A click handler that closes two dialogs and then asks TextFragment to rename a file to a name
 * fixed when the listener was created. Both dialogs are dismissed first, so they close before
 * renameFile is called.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import java.io.File;
import java.util.Objects;

public class FileActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Dialog dialog2;
    public final File file;
    public final String name;
    public final TextFragment fragment;

    public FileActionClickListener(TextFragment fragment, Dialog dialog, Dialog dialog2, File file, String str) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dialog2 = dialog2;
        this.file = file;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        TextFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Dialog dialog2 = this.dialog2;
        File file = this.file;
        String str = this.name;
        // A NullPointerException is thrown before either dialog is touched if no fragment was
        // supplied.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        dialog2.dismiss();
        fragment.renameFile(file, str);
    }
}
