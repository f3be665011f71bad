/*
 * Confirms a delete from a bottom sheet in the hidden collection. It closes the sheet first. When
 * the selection includes items in the root folder, it checks write access to rootPath and stops
 * with a warning toast on result 2; otherwise it starts the delete task.
 */
package app.gallery.action;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.core.FileUtils;

public class HiddenPermissionClickListener implements View.OnClickListener {
    public final HiddenCollection collection;
    public final BottomSheetDialog sheet;

    public HiddenPermissionClickListener(HiddenCollection hiddenCollection, BottomSheetDialog bottomSheetDialog) {
        this.collection = hiddenCollection;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        HiddenCollection hc = this.collection;
        // The access check runs only for selections in the root folder; other selections go
        // straight to deletion.
        if (hc.selectedInRootFolder) {
            int externalPermission = FileUtils.checkWriteAccess(new File(this.collection.rootPath), this.collection);
            if (externalPermission == 2) {
                HiddenCollection hiddenCollection = this.collection;
                Toast.makeText(hiddenCollection, hiddenCollection.getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        HiddenCollection.startDeleteTask(hc);
    }
}
