/*
 * Handles the StorageActivity popup menu: one item opens a create-folder bottom sheet, one toggles
 * showing hidden files and saves that choice, and one opens the sort helper. It always returns
 * false, and any other item id does nothing.
 */
package app.callback;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class StorageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final StorageActivity activity;

    public StorageMenuItemClickListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean hidden;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_create_folder) {
            StorageActivity activity = this.activity;
            int i = StorageActivity.classInitTrigger;
            Objects.requireNonNull(activity);
            // The content view is set before StorageCreateFolderClickListener is built, since that
            // listener looks up the name field in this sheet in its constructor.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.WideDialog);
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setContentView(R.layout.dialog_create_folder);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            LinearLayout cancelButton = (LinearLayout) DialogUtils.configureDialog(0, bottomSheetDialog.getWindow(), bottomSheetDialog, 17, R.id.btn_cancel);
            bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new StorageCreateFolderClickListener(activity, bottomSheetDialog));
            cancelButton.setOnClickListener(new StorageDismissListener2(activity, bottomSheetDialog));
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_hidden) {
            StorageActivity activity2 = this.activity;
            // Flips showHidden and saves the new value under "my_file_manager_hidden_file"; commit
            // writes synchronously, so the setting is stored before the list is cleared and
            // reloaded from currentPath.
            if (activity2.showHidden) {
                activity2.showHidden = false;
                hidden = activity2.showHidden;
                SharedPreferences.Editor edit = activity2.getSharedPreferences("my_file_manager", 0).edit();
                edit.putBoolean("my_file_manager_hidden_file", hidden);
                edit.commit();
                activity2.fileList.clear();
                activity2.loadFiles(activity2.currentPath);
            } else {
                activity2.showHidden = true;
                hidden = activity2.showHidden;
                SharedPreferences.Editor edit = activity2.getSharedPreferences("my_file_manager", 0).edit();
                edit.putBoolean("my_file_manager_hidden_file", hidden);
                edit.commit();
                activity2.fileList.clear();
                activity2.loadFiles(activity2.currentPath);
            }
        } else if (itemId == R.id.menu_sort) {
            // Sorting is left entirely to the activity's sortHelper.
            this.activity.sortHelper.show();
        }
        // Returning false reports the click as not consumed, whichever item was chosen.
        return false;
    }
}
