/*
 * Confirm button of a storage bottom sheet: it closes the sheet, checks write access to targetPath
 * when the activity says permission is needed, and then starts the storage action.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class StorageConfirmListener implements View.OnClickListener {
    public final StorageActivity activity;
    public final BottomSheetDialog sheet;

    public StorageConfirmListener(StorageActivity storageActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = storageActivity;
        this.sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.sheet.dismiss();
        if (this.activity.needPermission) {
            // pendingAction is set to 1 before the check, so it stays recorded even when the check
            // stops the action; a result of 2 shows a warning toast and returns without starting
            // it.
            this.activity.pendingAction = 1;
            if (FileUtils.checkWriteAccess(new File(this.activity.targetPath), this.activity) == 2) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.tag_permission_warn), 0).show();
                return;
            }
        }
        this.activity.startStorageAction();
    }
}
