/*
 * Validates the zip name typed into a bottom sheet and, when it is acceptable, hands control to
 * ApkActivity to build the archive. The constructor looks up the name field in the dialog once, so
 * the dialog must already have its content view set. For a valid name that is not already taken,
 * it stores the base name in activity.zipName, dismisses the sheet and calls createZip. For SD
 * card output, a write-access check runs before createZip.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import java.io.File;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ApkZipCreateListener implements View.OnClickListener {

    public final ApkActivity activity;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public ApkZipCreateListener(ApkActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.nameInput = dialog.findViewById(R.id.edt_file_name);
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ApkActivity activity = this.activity;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        // A name made only of dots, such as "..", counts as empty and gets the first validation
        // toast, and the sheet stays open.
        if (!nameInput.getText().toString().replace(".", "").isEmpty()) {
            // A leading or trailing space gets the second validation toast, and the sheet is
            // closed.
            if (!TimeHelpers.startsWith2(nameInput, " ") && !EditTextSuffixMatcher.matchesSuffix(nameInput, " ")) {
                String[] parts = StringUtils.splitText(nameInput, "\\.");
                // Only the part before the first dot is kept, and the zip suffix from resources is
                // appended to it to form the target path.
                String nameWithoutExt = parts[0];
                String destPath = activity.outputPath + File.separator + nameWithoutExt + activity.getString(R.string.tag_zip);
                File destFile = new File(destPath);
                // If a file with that name already exists, the sheet stays open and the
                // name-in-use toast is shown.
                if (!destFile.exists()) {
                    activity.zipName = nameWithoutExt;
                    dialog.dismiss();
                    if (!activity.isSdCard) {
                        activity.createZip();
                    } else {
                        // actionType 3 is recorded before the access check. A check result of 2
                        // shows the permission toast and skips createZip, after the sheet has
                        // already been dismissed.
                        activity.actionType = 3;
                        if (FileUtils.checkWriteAccess(new File(activity.selectedPath), activity) == 2) {
                            Toast.makeText(activity, activity.getString(R.string.permission_msg), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        activity.createZip();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
        }
    }
}
