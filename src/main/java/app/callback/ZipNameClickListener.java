/*
 * Confirms the archive name typed into a bottom sheet on the search screen. A name that is empty
 * apart from dots is rejected and the sheet stays open. A name starting or ending with a space is
 * rejected and the sheet closes. The text before the first dot becomes the name. If no archive
 * with that name exists in currentPath, the name is stored as pendingName and zipping starts,
 * after a write-access check when the folder is on an SD card.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

public class ZipNameClickListener implements View.OnClickListener {
    public final AppCompatEditText nameField;
    public final Dialog dialog;
    public final SearchActivity activity;

    public ZipNameClickListener(SearchActivity searchActivity, BottomSheetDialog sortChoiceDialog) {
        this.activity = searchActivity;
        // The field is looked up once at construction, so the sheet must already have its content
        // view set.
        this.nameField = sortChoiceDialog.findViewById(R.id.edt_file_name);
        this.dialog = sortChoiceDialog;
    }

    @Override
    public final void onClick(View v) {
        SearchActivity activity = this.activity;
        AppCompatEditText nameField = this.nameField;
        Dialog d = this.dialog;
        Objects.requireNonNull(activity);

        // Every dot is removed before the empty test, so input such as "..." counts as empty.
        if (nameField.getText().toString().replace(".", "").isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TimeHelpers.startsWith2(nameField, " ") || EditTextSuffixMatcher.matchesSuffix(nameField, " ")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
            d.dismiss();
            return;
        }
        // The text is split on literal dots and index 0 is kept, e.g. backup.old gives backup.
        String pathName = StringUtils.splitText(nameField, "\\.")[0];
        // The candidate path is currentPath, a separator, the name and the tag_zip suffix, e.g.
        // currentPath/backup followed by that suffix.
        if (!new File(activity.currentPath + File.separator + pathName + activity.getString(R.string.tag_zip)).exists()) {
            activity.pendingName = pathName;
            d.dismiss();
            if (!activity.isSdCardPath) {
                activity.startZip();
                return;
            }
            // pendingOperation is set to 3 before the access check, so it stays set even when
            // access is refused.
            activity.pendingOperation = 3;
            // A result of 2 from checkWriteAccess stops with a permission warning; any other
            // result starts zipping.
            if (FileUtils.checkWriteAccess(new File(activity.sdCardRoot), activity) == 2) {
                Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            } else {
                activity.startZip();
                return;
            }
        }
        // This is reached only when the archive already exists, and the sheet stays open so the
        // name can be changed.
        Toast.makeText(activity, activity.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
    }
}
