/*
 * Validates the archive name typed into a bottom sheet and, if it is usable and unused, hands it
 * to AudioActivity to build a zip. The target path is zipFolder, a separator, the first split part
 * of the text and the tag_zip suffix. An existing file at that path blocks creation. zipName is
 * set on the activity before createArchive is called, either directly or after a write-access
 * check when inRootFolder is set.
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
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class AudioRenameClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final AudioActivity activity;

    public AudioRenameClickListener(AudioActivity audioActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = audioActivity;
        // The edit text is looked up once, at construction, so the sheet must already hold
        // edt_file_name when this listener is built.
        this.editText = (AppCompatEditText) bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;

    }

    @Override
    public final void onClick(View view) {
        AudioActivity audioActivity = this.activity;
        AppCompatEditText appCompatEditText = this.editText;
        Dialog dialog2 = this.dialog;
        // Dots are stripped before the emptiness test, so input such as "..." becomes "" and gets
        // the zip_validation toast.
        if (!appCompatEditText.getText().toString().replace(".", "").isEmpty()) {
            // If either helper check against a single space matches, the zip_validation1 toast
            // shows and the sheet closes with nothing created.
            if (TimeHelpers.startsWith2(appCompatEditText, " ") || EditTextSuffixMatcher.matchesSuffix(appCompatEditText, " ")) {
                Toast.makeText(audioActivity, audioActivity.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog2.dismiss();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(audioActivity.zipFolder);
            sb.append(File.separator);
            String[] split = StringUtils.splitText(appCompatEditText, "\\.");
            sb.append(split[0]);
            sb.append(audioActivity.getString(R.string.tag_zip));
            if (!new File(sb.toString()).exists()) {
                // The name is stored and the sheet closed before either createArchive branch runs.
                audioActivity.zipName = split[0];
                dialog2.dismiss();
                if (!audioActivity.inRootFolder) {
                    audioActivity.createArchive();
                    return;
                }
                // Recorded before the access check, so it stays set when the check returns 2 and
                // only the permission warning is shown.
                audioActivity.pendingAction = 3;
                if (FileUtils.checkWriteAccess(new File(audioActivity.zipSourcePath), audioActivity) != 2) {
                    audioActivity.createArchive();
                    return;
                } else {
                    Resources resources = audioActivity.getResources();
                    Toast.makeText(audioActivity, resources.getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Reached only when a file already exists at the target path. The sheet stays open so
            // another name can be entered.
            Resources resources2 = audioActivity.getResources();
            Toast.makeText(audioActivity, resources2.getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Resources resources3 = audioActivity.getResources();
        Toast.makeText(audioActivity, resources3.getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
    }
}
