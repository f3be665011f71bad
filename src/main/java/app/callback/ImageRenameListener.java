/*
 * Handles the confirm tap of the rename sheet for a file in ImageActivity. It validates the typed
 * name and appends the original extension when the name has no dot. If the last dot segment
 * differs from the original extension, it opens a validation dialog instead of renaming. That
 * dialog's cancel button restores the built name into the field through ImageRestoreNameListener.
 * Its OK button passes the file, the sheet and the built name to ImageMoveClickListener.
 */
package app.callback;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.MiscHelpers;
import files.FileExtensions;

import java.io.File;
import java.util.Objects;

public class ImageRenameListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final File file;
    public final AppCompatEditText nameField;
    /**
     * The rename sheet, shown again, dismissed before a rename, or left open under the validation
     * dialog.
     */
    public final Dialog dialog;

    public ImageRenameListener(ImageActivity imageActivity, File file, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.activity = imageActivity;
        this.file = file;
        this.nameField = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.activity);
        String extension = FileExtensions.getExtension(this.file.getName());
        // An empty field shows an error toast and nothing else changes.
        if (MiscHelpers.isTextEmpty(this.nameField)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.new_name_error_msg), Toast.LENGTH_SHORT).show();
        } else if (this.nameField.getText().toString().equalsIgnoreCase(this.file.getName())) {
            // An unchanged name, compared ignoring case, just shows the sheet again.
            this.dialog.show();
        } else if (!this.file.isDirectory()) {
            // The extension is appended through the dot resource only when the typed text has no
            // dot and the original extension is not empty.
            final String str = this.nameField.getText().toString() + (extension.isEmpty() || this.nameField.getText().toString().contains(".") ? "" : this.activity.getString(R.string.dot) + extension);
            String[] split = str.split("\\.");
            // The segment after the last dot is compared with the extension, ignoring case. With
            // an empty extension and no dot, split gives one part, so "" is compared and the
            // rename goes ahead. A typed "photo.png" on a file with extension "jpg" gives "png",
            // which differs, so the dialog is shown.
            if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                final Dialog bottomSheetDialog = new Dialog(this.activity, R.style.WideDialog);
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_rename_validation);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                DialogUtils.configureDialog(0, bottomSheetDialog.getWindow(), bottomSheetDialog, Gravity.CENTER, R.id.btn_cancel).setOnClickListener(new ImageRestoreNameListener(this.activity, bottomSheetDialog, this.nameField, str));
                bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new ImageMoveClickListener(this.activity, bottomSheetDialog, this.dialog, this.file, str));
                bottomSheetDialog.show();
                // The rename is left to the OK listener; the sheet stays open.
                return;
            }
            this.dialog.dismiss();
            this.activity.renameFile(this.file, str);
        } else {
            this.dialog.dismiss();
            // Directories take the typed text unchanged.
            this.activity.renameFile(this.file, this.nameField.getText().toString());
        }
    }
}
