/*
 * Validates the name typed for a new zip archive and, if it passes, starts compressing. It rejects
 * empty names, names flagged by the leading or trailing space checks, names with nothing before a
 * dot, and names that clash with an existing file. On external storage it stores action 3 and
 * checks write access before compressing.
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
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class ZipCreateClickListener2 implements View.OnClickListener {
    public final ZipActivity activity;
    public final AppCompatEditText editText;
    public final Dialog dialog;

    public ZipCreateClickListener2(ZipActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        // The edit text is looked up once, when the listener is created, from the bottom sheet's
        // layout.
        this.editText = dialog.findViewById(R.id.edt_file_name);
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (editText.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the other failures, this one also closes the dialog, so the user must open it
        // again to retry.
        if (TimeHelpers.startsWith2(editText, " ")
                || EditTextSuffixMatcher.matchesSuffix(editText, " ")
                || TimeHelpers.startsWith2(editText, " ")
                || EditTextSuffixMatcher.matchesSuffix(editText, " ")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1),
                    Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }

        // The pattern is an escaped dot, so the text is split on literal dots rather than on any
        // character.
        String[] parts = StringUtils.splitText(editText, "\\.");
        // A name made only of dots leaves nothing to keep, so it is treated like an empty name.
        if (parts.length == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the part before the first dot is kept, so "backup.v2" becomes "backup".
        String name = parts[0];

        // The target is currentDir, a separator, the name and the tag_zip suffix, and it is
        // checked for a clash before any work starts.
        File file = new File(activity.currentDir +
                File.separator + name +
                activity.getString(R.string.tag_zip));
        if (file.exists()) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.file_name_used_msg),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // zipName is stored before compressFiles runs on either path below.
        activity.zipName = name;
        dialog.dismiss();

        // Off external storage, compression starts at once with no permission check.
        if (!activity.onExternalSd) {
            activity.compressFiles();
            return;
        }

        // Action code 3 is stored before the check, so it is set whatever the result.
        activity.pendingAction = 3;
        int permission = FileUtils.checkWriteAccess(new File(activity.storagePath), activity);
        // A result of 2 shows the warning and stops without compressing; any other result
        // compresses.
        if (permission == 2) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.tag_permission_warn),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        activity.compressFiles();
    }
}
