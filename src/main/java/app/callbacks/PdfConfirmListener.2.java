package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.io.File;

/**
 * Click handler that closes both dialogs and then renames the file on the PDF screen.
 */
public class PdfConfirmListener implements View.OnClickListener {
    public final PdfFragment fragment;
    public final Dialog dialog;
    public final Dialog secondDialog;
    public final File file;
    public final String fileName;

    public PdfConfirmListener(PdfFragment fragment, Dialog dialog, Dialog secondDialog, File file, String fileName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.secondDialog = secondDialog;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // Both dialogs close before the rename starts.
        dialog.dismiss();
        secondDialog.dismiss();
        fragment.renameFile(file, fileName);
    }
}
