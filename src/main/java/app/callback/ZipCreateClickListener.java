/*
 * Validates the archive name typed in ImageActivity's compress sheet and starts compression of the
 * selection. A usable name is stored in zipName before the sheet closes; in the root folder,
 * pendingAction is set to 3 and a write access check must pass first.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.StringUtils;
import app.gallery.action.TimeHelpers;
import app.core.FileUtils;

import java.io.File;

public class ZipCreateClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public ZipCreateClickListener(ImageActivity imageActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = imageActivity;
        // The name field is looked up once at construction, so the sheet's content must already be
        // set when this listener is created.
        this.nameInput = (AppCompatEditText) bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageActivity imageActivity = this.activity;
        AppCompatEditText appCompatEditText = this.nameInput;
        Dialog dialog = this.dialog;
        if (!appCompatEditText.getText().toString().isEmpty()) {
            // A name starting or ending with a space is rejected with a toast and also closes the
            // sheet, while the other rejections leave it open.
            if (TimeHelpers.startsWith2(appCompatEditText, " ") || EditTextSuffixMatcher.matchesSuffix(appCompatEditText, " ")) {
                Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.zip_validation1), 0).show();
                dialog.dismiss();
                return;
            }
            // Only parts[0] becomes the archive name; input that splits into no parts is rejected.
            String[] parts = StringUtils.splitText(appCompatEditText, "\\.");
            if (parts.length == 0) {
                Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.zip_validation), 0).show();
                return;
            }
            String str = parts[0];
            // An existing archive of that name in compressPath is reported, and the sheet stays
            // open for another name.
            if (new File(imageActivity.compressPath + File.separator + str + imageActivity.getString(R.string.tag_zip)).exists()) {
                Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.file_name_used_msg), 0).show();
                return;
            }
            imageActivity.zipName = str;
            dialog.dismiss();
            if (!imageActivity.inRootFolder) {
                imageActivity.compressSelected();
            } else {
                imageActivity.pendingAction = 3;
                // A result of 2 from the write access check stops here with a warning toast,
                // leaving pendingAction at 3.
                if (FileUtils.checkWriteAccess(new File(imageActivity.rootPath), imageActivity) == 2) {
                    Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.tag_permission_warn), 0).show();
                    return;
                }
                imageActivity.compressSelected();
            }
        } else {
            Toast.makeText(imageActivity, imageActivity.getResources().getString(R.string.zip_validation), 0).show();
        }
    }
}
