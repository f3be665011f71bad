/*
 * Confirms a delete on the shortcut screen from a bottom sheet. It closes the sheet first. When
 * the selection includes private items, it checks write access to rootPath and stops with a toast
 * on result 2. In every other case it calls deleteSelectedFiles.
 */
package app.gallery.action;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.core.FileUtils;

public class ManagerPermissionClickListener implements View.OnClickListener {
    public final ActShortcut activity;
    public final BottomSheetDialog sheet;

    public ManagerPermissionClickListener(ActShortcut shortcut, BottomSheetDialog bottomSheetDialog) {
        this.activity = shortcut;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes before the check, so it is gone even when the delete is refused.
        this.sheet.dismiss();
        ActShortcut activity2 = this.activity;
        // Only private selections need the write access check.
        if (activity2.hasPrivateSelected) {
            int externalPermission = FileUtils.checkWriteAccess(new File(this.activity.rootPath), this.activity);
            if (externalPermission == 2) {
                Toast.makeText(this.activity, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ActShortcut.deleteSelectedFiles(activity2);
    }
}
