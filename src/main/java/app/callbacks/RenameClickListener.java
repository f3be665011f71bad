/*
 * Confirm-button listener for renaming a file in ExcelFragment. An empty name is rejected with a
 * toast, and a name equal to the current one leaves the sheet up. For a regular file, the old
 * extension is added when the typed name has no dot. If the resulting extension differs from the
 * old one, a validation dialog opens: its cancel button writes the built name back into the field,
 * and its OK button goes to ExcelActionClickListener. Otherwise the sheet closes and renameFile
 * runs. Directories are renamed to the typed text unchanged.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

import dialogs.DialogHelper;
import files.FileExtensions;
import app.util.MiscHelpers;
import app.callback.DialogUtils;

public class RenameClickListener implements View.OnClickListener {
    public final ExcelFragment fragment;
    public final File file;
    public final AppCompatEditText editText;
    public final Dialog dialog;

    public RenameClickListener(ExcelFragment excelFragment, File file, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.fragment = excelFragment;
        this.file = file;
        this.editText = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExcelFragment excelFragment = this.fragment;
        File file = this.file;
        AppCompatEditText appCompatEditText = this.editText;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(excelFragment);
        // Taken from the current name once and used both for appending and for detecting an
        // extension change.
        String extension = FileExtensions.getExtension(file.getName());
        if (MiscHelpers.isTextEmpty(appCompatEditText)) {
            // 0 is Toast.LENGTH_SHORT; the sheet stays open so the user can type again.
            Toast.makeText(excelFragment.getActivity(), excelFragment.getString(R.string.new_name_error_msg), 0).show();
            return;
        }
        // Compared with the full current name, extension included, and ignoring case: for
        // "a.xlsx", typing "A.XLSX" counts as unchanged, while typing "a" goes on to the rename.
        if (appCompatEditText.getText().toString().equalsIgnoreCase(file.getName())) {
            dialog.show();
            return;
        }
        if (!file.isDirectory()) {
            // The extension is appended only when the file has one and the typed text contains no
            // dot; "report" with extension "xlsx" becomes "report", the dot string and "xlsx",
            // while "report.v2" is kept as typed.
            String str = appCompatEditText.getText().toString() + (extension.isEmpty() || appCompatEditText.getText().toString().contains(".") ? "" : excelFragment.getString(R.string.dot) + extension);
            // Splits on a literal dot; a name with no dot yields one piece, so its extension is
            // taken as empty.
            String[] split = str.split("\\.");
            // With the old extension "xlsx", "report.v2" gives "v2" and opens the validation
            // dialog, while "report.xlsx" passes straight to the rename.
            if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                // The typed name changes the extension: ask the user to confirm
                Dialog dialog2 = new Dialog(excelFragment.getActivity(), R.style.WideDialog);
                DialogUtils.configureDialog(0, DialogHelper.setupDialog(dialog2, 1, true, R.layout.dialog_rename_validation, true), dialog2, 17,
                        R.id.btn_cancel).setOnClickListener(new ExcelRestoreTextClickListener(excelFragment, dialog2, appCompatEditText, str));
                dialog2.findViewById(R.id.btn_ok).setOnClickListener(new ExcelActionClickListener(excelFragment, dialog2, dialog, file, str));
                dialog2.show();
                return;
            }
            // The sheet is dismissed before renameFile runs.
            dialog.dismiss();
            excelFragment.renameFile(file, str);
            return;
        }
        dialog.dismiss();
        // Directory names are passed on as typed, with no extension handling.
        excelFragment.renameFile(file, appCompatEditText.getText().toString());
    }
}
