/*
 * Handles the rename sheet's confirm button for PDF files. It checks that a name was typed, treats
 * the unchanged name as no change, and for files appends the original extension when the typed
 * name has no dot. If the built name ends in another extension, a confirmation dialog opens whose
 * cancel uses PdfSetTextClickListener and whose OK uses PdfConfirmListener; otherwise the sheet
 * closes and PdfFragment.renameFile runs. Directories are renamed to the typed text as is.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.MiscHelpers;

import dialogs.DialogHelper;
import app.callback.DialogUtils;
import files.FileExtensions;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class PdfRenameClickListener implements View.OnClickListener {
    public final File file;
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final PdfFragment fragment;

    public PdfRenameClickListener(PdfFragment fragment, File file, AppCompatEditText nameInput, BottomSheetDialog bottomSheetDialog) {
        this.fragment = fragment;
        this.file = file;
        this.nameInput = nameInput;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        PdfFragment pdfFragment = this.fragment;
        File file = this.file;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        // Extension of the current name; when empty, no suffix is appended below.
        String extension = FileExtensions.getExtension(file.getName());
        // Empty input gives an error toast and leaves the sheet open for another try.
        if (MiscHelpers.isTextEmpty(nameInput)) {
            Toast.makeText(pdfFragment.getActivity(), pdfFragment.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().equalsIgnoreCase(file.getName())) {
            // Typing the current name again, ignoring case, shows the sheet again instead of
            // renaming.
            dialog.show();
        } else if (!file.isDirectory()) {
            // For "report.pdf", typing "summary" yields "summary" plus the dot resource plus
            // "pdf"; typing "summary.txt" is kept as typed because it already contains a dot.
            String str = nameInput.getText().toString() + (extension.isEmpty() || nameInput.getText().toString().contains(".") ? "" : pdfFragment.getString(R.string.dot) + extension);
            // The regex splits on literal dots; a name without a dot has no extension.
            String[] parts = str.split("\\.");
            // If the last part is not the extension, the user is asked to confirm. Cancel puts the
            // built name back in the field.
            if (!(parts.length > 1 ? parts[parts.length - 1] : "").equalsIgnoreCase(extension)) {
                // Example: "summary.txt" for "report.pdf" ends in "txt", not "pdf", so this
                // confirmation dialog is built.
                Dialog dialog2 = new Dialog(pdfFragment.getActivity(), R.style.WideDialog);
                View cancelButton = DialogUtils.configureDialog(0, DialogHelper.setupDialog(dialog2, 1, true, R.layout.dialog_rename_validation, true), dialog2, 17, R.id.btn_cancel);
                cancelButton.setOnClickListener(new PdfSetTextClickListener(pdfFragment, dialog2, nameInput, str));
                // OK closes this dialog and the sheet, then renames to the built name with its
                // changed extension.
                dialog2.findViewById(R.id.btn_ok).setOnClickListener(new PdfConfirmListener(pdfFragment, dialog2, dialog, file, str));
                dialog2.show();
            } else {
                Log.e("", "rename");
                dialog.dismiss();
                // The extension matches, so the rename runs right after the sheet is closed.
                pdfFragment.renameFile(file, str);
            }
        } else {
            // Directories skip extension handling and take the typed text unchanged.
            dialog.dismiss();
            pdfFragment.renameFile(file, nameInput.getText().toString());
        }
    }

}
