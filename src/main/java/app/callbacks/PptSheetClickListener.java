/*
 * Confirms a delete from a bottom sheet by closing the sheet and then calling deleteSelected on
 * the PowerPoint fragment. Under the storage path, a write-access result of 2 shows a permission
 * toast instead.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class PptSheetClickListener implements View.OnClickListener {
    public final PptFragment fragment;
    public final BottomSheetDialog sheet;

    public PptSheetClickListener(PptFragment pptFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = pptFragment;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        PptFragment pptFragment = this.fragment;
        if (pptFragment.inStoragePath) {
            // Set before the access check, so it stays set even when the check below returns
            // early.
            pptFragment.pendingAction = 1;
            // Only a result of 2 blocks the delete; any other value falls through to
            // deleteSelected.
            if (FileUtils.checkWriteAccess(new File(this.fragment.storagePath), this.fragment.getActivity()) == 2) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.tag_permission_warn), 0).show();
                return;
            }
        }
        this.fragment.deleteSelected();
    }
}
