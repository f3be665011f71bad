/*
 * Handles the confirm tap of the rename sheet for a file in ApkActivity. It checks the typed name
 * and adds the original extension when the name has no dot. It renames at once when the final
 * extension matches the original. Otherwise it opens a validation dialog. That dialog's cancel
 * button gets an ApkRestoreNameListener, which puts the built name back in the field. Its OK
 * button gets an ApkMoveClickListener holding the file, the rename sheet and the same built name.
 */
package app.callback;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.MiscHelpers;
import files.FileExtensions;

import java.io.File;
import java.util.Objects;

public class ApkRenameListener implements View.OnClickListener {
    public final ApkActivity activity;
    public final File file;
    public final AppCompatEditText nameField;
    /**
     * The rename sheet itself: shown again when the name is unchanged, dismissed just before any
     * rename, and left open while the validation dialog is up.
     */
    public final Dialog dialog;

    public ApkRenameListener(ApkActivity apkActivity, File file, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.activity = apkActivity;
        this.file = file;
        this.nameField = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.activity);
        String extension = FileExtensions.getExtension(this.file.getName());
        // An empty field only shows the error toast, and the sheet stays as it is.
        if (MiscHelpers.isTextEmpty(this.nameField)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
        } else if (this.nameField.getText().toString().equalsIgnoreCase(this.file.getName())) {
            // A name equal to the current one, ignoring case, renames nothing and just shows the
            // sheet again.
            this.dialog.show();
        } else if (!this.file.isDirectory()) {
            // Typed text that already contains a dot is used as is. Otherwise the dot resource and
            // the original extension are appended, and nothing is appended when the extension is
            // empty.
            final String str = this.nameField.getText().toString() + (extension.isEmpty() || this.nameField.getText().toString().contains(".") ? "" : this.activity.getString(R.string.dot) + extension);
            String[] split = str.split("\\.");
            // The final dot segment is compared with the extension, ignoring case. A name typed as
            // "a.zip" keeps its own extension and asks first.
            if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                // A plain Dialog in the wide style, separate from the rename sheet.
                final Dialog bottomSheetDialog = new Dialog(this.activity, R.style.WideDialog);
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_rename_validation);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // The cancel view returned for btn_cancel restores the built name so the user can
                // edit it.
                DialogUtils.configureDialog(0, bottomSheetDialog.getWindow(), bottomSheetDialog, Gravity.CENTER, R.id.btn_cancel).setOnClickListener(new ApkRestoreNameListener(this.activity, bottomSheetDialog, this.nameField, str));
                bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new ApkMoveClickListener(this.activity, bottomSheetDialog, this.dialog, this.file, str));
                bottomSheetDialog.show();
                // Returning here leaves the rename to the OK listener.
                return;
            }
            this.dialog.dismiss();
            this.activity.renameFile(this.file, str);
        } else {
            // Directories are renamed with the typed text exactly, without any extension handling.
            this.dialog.dismiss();
            this.activity.renameFile(this.file, this.nameField.getText().toString());
        }
    }
}
