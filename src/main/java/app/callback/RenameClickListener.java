/*
 * Validates the name typed in ZipActivity's rename sheet and renames the target through the
 * activity. Empty input is rejected with a toast, an unchanged name keeps the sheet shown, and
 * directories are renamed with the text exactly as typed. For files, a change of extension goes
 * through a second confirmation dialog instead of renaming at once.
 */
package app.callback;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import files.FileExtensions;
import app.util.MiscHelpers;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    public final ZipActivity activity;
    /**
     * The rename sheet: dismissed before a direct rename, shown again on an unchanged name, and
     * handed to the confirm listener.
     */
    public final Dialog dialog;
    public final File target;
    public final AppCompatEditText nameInput;

    public RenameClickListener(ZipActivity zipActivity, File file, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.activity = zipActivity;
        this.target = file;
        this.nameInput = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZipActivity zipActivity = this.activity;
        File file = this.target;
        AppCompatEditText appCompatEditText = this.nameInput;
        Dialog dialog = this.dialog;
        String extension = FileExtensions.getExtension(file.getName());
        if (MiscHelpers.isTextEmpty(appCompatEditText)) {
            Toast.makeText(zipActivity, zipActivity.getString(R.string.new_name_error_msg), 0).show();
            return;
        }
        // The comparison ignores case, so typing "Report.ZIP" for "report.zip" counts as unchanged
        // and renames nothing.
        if (appCompatEditText.getText().toString().equalsIgnoreCase(file.getName())) {
            dialog.show();
            return;
        }
        if (file.isDirectory()) {
            dialog.dismiss();
            zipActivity.renameFile(file, appCompatEditText.getText().toString());
            return;
        }
        // The original extension is appended unless the typed name has one, so for example "a.txt"
        // on a zip file stays "a.txt".
        String str = appCompatEditText.getText().toString() + (extension.isEmpty() || appCompatEditText.getText().toString().contains(".") ? "" : zipActivity.getString(R.string.dot) + extension);
        String[] split = str.split("\\.");
        // The last dot segment differs from the extension when the typed name changes it, and
        // a confirm dialog then decides.
        if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
            Dialog dialog2 = new Dialog(zipActivity, R.style.WideDialog);
            // 1 is Window.FEATURE_NO_TITLE.
            dialog2.requestWindowFeature(1);
            dialog2.setCancelable(true);
            dialog2.setContentView(R.layout.dialog_rename_validation);
            dialog2.setCanceledOnTouchOutside(true);
            DialogUtils.configureDialog(0, dialog2.getWindow(), dialog2, 17, R.id.btn_cancel).setOnClickListener(new SetTextDismissClickListener(zipActivity, dialog2, appCompatEditText, str));
            // Both buttons receive the candidate name; OK also receives the rename sheet and the
            // target file.
            dialog2.findViewById(R.id.btn_ok).setOnClickListener(new ZipConfirmListener(zipActivity, dialog2, dialog, file, str));
            dialog2.show();
            return;
        }
        Log.e("", "rename");
        dialog.dismiss();
        zipActivity.renameFile(file, str);
    }
}
