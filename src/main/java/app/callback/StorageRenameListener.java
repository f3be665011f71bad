/*
 * Validates a typed name and then extracts, reading activity.currentPath and activity.targetPath.
 * The checks run in order: empty text, then a leading or trailing space, then an existing entry
 * with that name under currentPath. The dialog is dismissed on the space failure and on success,
 * but stays open for empty or duplicate names. When needPermission is set, extraction waits on
 * FileUtils.checkWriteAccess.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

public class StorageRenameListener implements View.OnClickListener {
    public final StorageActivity activity;
    public final AppCompatEditText nameField;
    public final Dialog dialog;

    public StorageRenameListener(StorageActivity activity,
                                 AppCompatEditText nameField,
                                 BottomSheetDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StorageActivity activity = this.activity;
        AppCompatEditText editText = this.nameField;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        String message;
        // Empty text skips the remaining checks and falls to the extract_validation toast at the
        // end.
        if (!editText.getText().toString().isEmpty()) {
            // the name must not start or end with a space
            if (TimeHelpers.startsWith2(editText, " ")
                    || EditTextSuffixMatcher.matchesSuffix(editText, " ")) {
                // For example " archive" is rejected here with a zip_validation1 toast, and the
                // dialog is closed.
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            String s = editText.getText().toString();
            // A name that already exists under currentPath, such as a folder already present
            // there, skips to the file_name_used_msg toast and leaves the dialog open.
            if (!new File(activity.currentPath + File.separator + s).exists()) {
                // The name is stored on the activity before extraction so extractZip can read it
                // from there.
                activity.newFileName = s;
                dialog.dismiss();
                if (!activity.needPermission) {
                    activity.extractZip();
                } else {
                    // pendingAction is set to 4 before the access check, so it is recorded on both
                    // outcomes.
                    activity.pendingAction = 4;
                    // A permission state of 2 for targetPath blocks extraction and shows a warning
                    // instead. Any other value goes ahead.
                    if (FileUtils.checkWriteAccess(new File(activity.targetPath), activity) != 2) {
                        activity.extractZip();
                    } else {
                        message = activity.getResources().getString(R.string.tag_permission_warn);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning here keeps the shared toast below for the validation failures only.
                return;
            }
            message = activity.getResources().getString(R.string.file_name_used_msg);
        } else {
            message = activity.getResources().getString(R.string.extract_validation);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
