/*
 * Checks the archive name entered in a bottom sheet and starts zip creation in StorageActivity
 * when the name is valid and unused. The target path is currentPath, a separator, the first split
 * part and the tag_zip suffix. If that file exists, the file_name_used_msg toast shows and the
 * sheet stays open. On success pendingZipName is set and the sheet closed before createArchive
 * runs, either directly or after a write-access check when needPermission is set.
 */
package app.callback;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class StorageRenameClickListener
    implements View.OnClickListener {
    public final StorageActivity activity;
    public final AppCompatEditText editText;
    public final Dialog dialog;

    /**
     * The edit text is supplied by the caller here rather than looked up inside the sheet.
     */
    public StorageRenameClickListener(StorageActivity storageActivity, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.activity = storageActivity;
        this.editText = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        StorageActivity storageActivity = this.activity;
        AppCompatEditText appCompatEditText = this.editText;
        Dialog dialog2 = this.dialog;
        // Only fully empty input is rejected at this point. Dot-only input passes and is caught by
        // the split-length check below.
        if (!appCompatEditText.getText().toString().isEmpty()) {
            // If either helper check against a single space matches, the zip_validation1 toast
            // shows and the sheet closes with nothing created.
            if (TimeHelpers.startsWith2(appCompatEditText, " ") || EditTextSuffixMatcher.matchesSuffix(appCompatEditText, " ")) {
                Toast.makeText(storageActivity, storageActivity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog2.dismiss();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(storageActivity.currentPath);
            sb.append(File.separator);
            // Only the text before the first dot is used, so "a.b" becomes "a" plus the zip
            // suffix. Input that is only dots leaves split empty and shows the zip_validation toast.
            String[] split = StringUtils.splitText(appCompatEditText, "\\.");
            if (split.length == 0) {
                Toast.makeText(storageActivity, storageActivity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
                return;
            }
            sb.append(split[0]);
            sb.append(storageActivity.getString(R.string.tag_zip));
            if (!new File(sb.toString()).exists()) {
                // Stored before createArchive, which is called only after the sheet has been
                // dismissed.
                storageActivity.pendingZipName = split[0];
                dialog2.dismiss();
                if (!storageActivity.needPermission) {
                    storageActivity.createArchive();
                    return;
                }
                // Set before the check, so it stays recorded when checkWriteAccess returns 2 and
                // only the permission warning appears.
                storageActivity.pendingAction = 3;
                // Write access is checked against targetPath, while the zip path is built from
                // currentPath.
                if (FileUtils.checkWriteAccess(new File(storageActivity.targetPath), storageActivity) != 2) {
                    storageActivity.createArchive();
                    return;
                } else {
                    Resources resources = storageActivity.getResources();
                    Toast.makeText(storageActivity, resources.getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Resources resources2 = storageActivity.getResources();
            Toast.makeText(storageActivity, resources2.getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Resources resources3 = storageActivity.getResources();
        Toast.makeText(storageActivity, resources3.getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
    }
}
