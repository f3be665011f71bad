/*
 * A click handler that closes two dialogs and then asks ExcelFragment to rename a file to a name
 * captured when the listener was built. The file and new name are fixed at construction, so the
 * handler renames to that name whatever the dialog shows at click time.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.io.File;
import java.util.Objects;

public class ExcelActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Dialog dialog2;
    public final File file;
    public final String name;
    public final ExcelFragment excelFragment;

    public ExcelActionClickListener(ExcelFragment excelFragment, Dialog dialog, Dialog dialog2, File file, String str) {
        this.excelFragment = excelFragment;
        this.dialog = dialog;
        this.dialog2 = dialog2;
        this.file = file;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        ExcelFragment excelFragment = this.excelFragment;
        Dialog dialog = this.dialog;
        Dialog dialog2 = this.dialog2;
        File file = this.file;
        String str = this.name;
        Objects.requireNonNull(excelFragment);
        // Both dialogs are dismissed before renameFile runs, so they are already closed even if
        // the rename throws.
        dialog.dismiss();
        dialog2.dismiss();
        excelFragment.renameFile(file, str);
    }
}
