/*
 * Confirm handler for an ImageActivity bottom sheet: it closes the sheet and, when the activity is
 * in a root folder, sets pendingAction to 1 and checks write access before deleteSelected runs.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class ImagePermissionClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final BottomSheetDialog dialog;

    public ImagePermissionClickListener(ImageActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ImageActivity imageActivity = this.activity;
        if (imageActivity.inRootFolder) {
            imageActivity.pendingAction = 1;
            // The check uses activity.rootPath, the SD card root the selection lies under.
            int permissionStatus = FileUtils.checkWriteAccess(new File(this.activity.rootPath), this.activity);
            // Status 2 stops with a warning toast and no deletion, leaving pendingAction at 1; any
            // other status, or not being in a root folder, goes on to deleteSelected.
            if (permissionStatus == 2) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        this.activity.deleteSelected();
    }
}
