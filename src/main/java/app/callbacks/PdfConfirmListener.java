/*
 * OK handler of the rename confirmation dialog: it closes that dialog and the rename sheet, then
 * asks the PDF fragment to rename the file to the stored name.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.io.File;

public class PdfConfirmListener implements View.OnClickListener {
    private final PdfFragment fragment;
    private final File file;
    private final Dialog dialog;
    private final Dialog secondDialog;
    private final String fileName;

    public PdfConfirmListener(PdfFragment pdfFragment, Dialog dialog, Dialog dialog2, File file, String str) {
        this.fragment = pdfFragment;
        this.dialog = dialog;
        this.secondDialog = dialog2;
        this.file = file;
        this.fileName = str;
    }

    @Override
    public void onClick(View view) {
        // Both dialogs are closed before renaming, so neither stays on screen while the fragment
        // renames.
        dialog.dismiss();
        secondDialog.dismiss();
        fragment.renameFile(file, fileName);
    }
}
