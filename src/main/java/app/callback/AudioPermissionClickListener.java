/*
 * Confirm handler for an AudioActivity bottom sheet: it closes the sheet, and when the activity is
 * in a root folder it sets pendingOperation to 1 and checks write access on zipSourcePath before
 * startFileOperation runs.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class AudioPermissionClickListener implements View.OnClickListener {
    public final AudioActivity activity;
    public final BottomSheetDialog dialog;

    public AudioPermissionClickListener(AudioActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        AudioActivity audioActivity = this.activity;
        if (audioActivity.inRootFolder) {
            audioActivity.pendingOperation = 1;

            // A status of 2 shows a warning toast and returns without starting the operation,
            // leaving pendingOperation at 1.
            if (FileUtils.checkWriteAccess(new File(this.activity.zipSourcePath), this.activity) == 2) {
                Toast.makeText(this.activity,
                        this.activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        this.activity.startFileOperation();
    }
}
