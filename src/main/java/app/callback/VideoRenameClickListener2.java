/*
 * Validates the archive name typed in a bottom sheet. When it is usable and no zip of that name
 * exists in the video screen's current folder, it stores the name as zipName, closes the sheet and
 * starts compression; otherwise it shows a toast.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.gallery.action.TimeHelpers;

public class VideoRenameClickListener2 implements View.OnClickListener {

    public final VideoActivity activity;
    public final AppCompatEditText nameField;
    public final Dialog dialog;
    public VideoRenameClickListener2 (VideoActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        // The field is looked up once in the dialog's layout, so the dialog's content must be set
        // before this listener is built.
        this.nameField = dialog.findViewById(R.id.edt_file_name);
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        VideoActivity activity = this.activity;
        AppCompatEditText nameField =  this.nameField;
        Dialog dialog = this.dialog;
        String name;
        // Dots are removed before the emptiness test, so input such as "..." counts as empty.
        if (!nameField.getText().toString().replace(".", "").isEmpty()) {
            // A leading or trailing space rejects the name and also closes the dialog.
            if (TimeHelpers.startsWith2(nameField, " ") || EditTextSuffixMatcher.matchesSuffix(nameField, " ")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            String text = nameField.getText().toString();
            String[] nameParts = text.split("\\.");
            // Only the text before the first dot is kept, e.g. "clip.v2" gives "clip", and tag_zip
            // is appended to it.
            name = nameParts[0];
            File zipFile = new File(activity.currentPath + File.separator + name + activity.getString(R.string.tag_zip));
            if (!zipFile.exists()) {
                activity.zipName = name;
                dialog.dismiss();
                activity.compressFiles();
                return;
            }

            // On a name clash the dialog stays open so another name can be typed.
            Toast.makeText(activity, activity.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(activity, activity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
    }
}
