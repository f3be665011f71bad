/*
 * Validates a name typed into a dialog, then stores it as activity.newFileName and starts
 * activity.extractZip. The checks run in order: empty text, a leading or trailing space, then a
 * clash with an existing entry in activity.folderPath. Only the space case closes the dialog on
 * failure. Empty or duplicate names leave the dialog open with a toast so the user can retry. When
 * activity.needPermission is set, extraction also waits on FileUtils.checkWriteAccess for
 * activity.zipPath.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

public class FavouriteRenameListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final AppCompatEditText nameField;
    public final Dialog dialog;

    public FavouriteRenameListener(FavouriteActivity activity,
                                   AppCompatEditText nameField,
                                   BottomSheetDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FavouriteActivity activity = this.activity;
        AppCompatEditText editText = this.nameField;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        String message;
        // Empty text skips every other check and shows the extract_validation toast at the end.
        if (!editText.getText().toString().isEmpty()) {
            // the name must not start or end with a space
            if (TimeHelpers.startsWith2(editText, " ")
                    || EditTextSuffixMatcher.matchesSuffix(editText, " ")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            String s = editText.getText().toString();
            // If the name already exists in folderPath, the file_name_used_msg toast is shown
            // instead.
            if (!new File(activity.folderPath + File.separator + s).exists()) {
                // The name is stored on the activity before extraction starts.
                activity.newFileName = s;
                dialog.dismiss();
                if (!activity.needPermission) {
                    activity.extractZip();
                } else {
                    // pendingAction is set to 4 before checkWriteAccess runs, so the activity
                    // holds it whichever result comes back.
                    activity.pendingAction = 4;
                    // A result of 2 blocks extraction and shows the tag_permission_warn toast; any
                    // other value extracts.
                    if (FileUtils.checkWriteAccess(new File(activity.zipPath), activity) != 2) {
                        activity.extractZip();
                    } else {
                        message = activity.getResources().getString(R.string.tag_permission_warn);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning here skips the shared toast below, which is reserved for the two
                // validation failures.
                return;
            }
            message = activity.getResources().getString(R.string.file_name_used_msg);
        } else {
            message = activity.getResources().getString(R.string.extract_validation);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
