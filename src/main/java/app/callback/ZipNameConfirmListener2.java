/*
 * Validates the zip name typed in FavouriteActivity's sheet and starts zipping. Names that are
 * empty once dots are removed are rejected. Names with a leading or trailing space are rejected.
 * Names whose zip already exists in folderPath are rejected. Otherwise the part before the first
 * dot becomes zipName. Zipping then starts, after a write-access check on folderPath when
 * needPermission is set.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

import java.io.File;
import java.util.Objects;

public class ZipNameConfirmListener2 implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final AppCompatEditText nameField;
    public final Dialog dialog;

    public ZipNameConfirmListener2(FavouriteActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        // The field is looked up once at construction, so the sheet's content view must already be
        // set.
        this.nameField = (AppCompatEditText) bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.activity);
        // Dots are removed before the empty test, so "..." counts as empty and falls to the
        // zip_validation toast with the sheet still open.
        if (!nameField.getText().toString().replace(".", "").isEmpty()) {
            if (TimeHelpers.startsWith2(nameField, " ") || EditTextSuffixMatcher.matchesSuffix(nameField, " ")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                // Unlike the other errors, a space error also closes the sheet.
                dialog.dismiss();
                return;
            }
            // Only the first segment is kept, so "backup.v2" becomes "backup".
            String[] split = StringUtils.splitText(nameField, "\\.");
            // The clash check uses folderPath, the separator, that segment and the tag_zip
            // resource.
            if (!new File(activity.folderPath + File.separator + split[0] + activity.getString(R.string.tag_zip)).exists()) {
                // zipName is set before dismissing and before startZipping.
                activity.zipName = split[0];
                dialog.dismiss();
                if (activity.needPermission) {
                    // pendingAction is set before the access check, so it stays 3 even when zipping is
                    // refused.
                    activity.pendingAction = 3;
                    // An access state of 2 on folderPath blocks zipping with a permission warning;
                    // any other state goes ahead.
                    if (FileUtils.checkWriteAccess(new File(activity.folderPath), activity) != 2) {
                        activity.startZipping();
                        return;
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without needPermission, zipping starts with no access check.
                activity.startZipping();
                return;
            }
            // An existing zip name keeps the sheet open for another try.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
    }
}
