/*
 * Closes the confirmation sheet, then calls createArchive on ZipActivity. When onExternalSd is
 * set, write access to storagePath is checked before that call, and a result of 2 shows the
 * permission warning and stops instead.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * Confirms deleting the selected archives. When storage permission is needed, pendingAction 1 is recorded first
 * so the action can resume after the grant.
 */
public class ZipConfirmClickListener
        implements View.OnClickListener {
    public final ZipActivity activity;
    public final BottomSheetDialog dialog;


    public ZipConfirmClickListener(ZipActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        this.dialog = bottomSheetDialog;
    }
    @Override
    public void onClick(View view) {
        // The sheet is dismissed first, so it closes even when the access check stops the action.
        this.dialog.dismiss();
        ZipActivity zipActivity = activity;
        if (zipActivity.onExternalSd) {
            zipActivity.pendingAction = 1;
            if (FileUtils.checkWriteAccess(new File(activity.storagePath), activity) == 2) {
                AppCompatActivity appActivity = activity;
                Toast.makeText(appActivity, appActivity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reassigns the same activity reference, so createArchive runs on it either way.
            zipActivity = activity;
        }
        zipActivity.createArchive();
    }
}
