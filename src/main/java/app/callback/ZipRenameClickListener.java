/*
 * Validates the folder name typed for an extraction on the zip screen. A non-empty name with no
 * leading or trailing space that is not already used next to selectedPath becomes
 * extractFolderName, and extraction starts. On external SD storage it first sets pendingAction to
 * 4 and checks write access, starting only when the check does not return 2.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;

public class ZipRenameClickListener implements View.OnClickListener {

    public final ZipActivity activity;
    public final AppCompatEditText nameField;
    public final Dialog dialog;
    public final File folder;

    public ZipRenameClickListener(ZipActivity activity, AppCompatEditText nameField, BottomSheetDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
        // folder is fixed when the listener is built, so a later change to selectedPath does not
        // move the target.
        this.folder = new File(activity.selectedPath);
    }

    @Override
    public final void onClick(View v) {
        ZipActivity activity = this.activity;
        AppCompatEditText nameField = this.nameField;
        Dialog dialog = this.dialog;
        File folder = this.folder;
        if (!nameField.getText().toString().isEmpty()) {
            if (TimeHelpers.startsWith2(nameField, " ") || EditTextSuffixMatcher.matchesSuffix(nameField, " ")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            String name = nameField.getText().toString();
            // The new name is checked as a sibling of the selected item, e.g. selectedPath
            // /a/b.zip with name out checks /a/out.
            File target = new File(folder.getParent() + File.separator + name);
            if (!target.exists()) {
                activity.extractFolderName = name;
                dialog.dismiss();
                if (!activity.onExternalSd) {
                    activity.startExtract();
                } else {
                    // pendingAction is set before the access check, so it stays 4 even when access
                    // is refused.
                    activity.pendingAction = 4;
                    if (FileUtils.checkWriteAccess(new File(activity.storagePath), activity) != 2) {
                        activity.startExtract();
                    } else {
                        // With refused access the dialog is already closed, and only this warning
                        // shows.
                        Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            }

            Toast.makeText(activity, activity.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty field leaves the dialog open with a validation message.
        Toast.makeText(activity, activity.getResources().getString(R.string.extract_validation), Toast.LENGTH_SHORT).show();
    }

}
