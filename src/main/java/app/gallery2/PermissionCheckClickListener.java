/*
 * Click handler on a delete confirmation sheet in PhotosFragment. It closes the sheet and then
 * starts the delete. The exception is when the current folder is involved and checkWriteAccess
 * returns 2; then a permission warning toast appears instead.
 */
package app.gallery2;

import android.view.View;
import android.widget.Toast;

import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

public class PermissionCheckClickListener implements View.OnClickListener {
    public final PhotosFragment fragment;
    public final BottomSheetDialog dialog;

    public PermissionCheckClickListener(PhotosFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PhotosFragment f;
        // Write access to currentFolder is checked only when containsCurrentFolder is set;
        // otherwise the delete starts at once.
        if (fragment.containsCurrentFolder) {
            Objects.requireNonNull(fragment);
            if (FileUtils.checkWriteAccess(new File(fragment.currentFolder), fragment.getActivity()) == 2) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.tag_permission_warn), 0).show();
                return;
            }
            f = fragment;
        } else {
            f = fragment;
        }
        PhotosFragment.startDelete(f);
    }
}
