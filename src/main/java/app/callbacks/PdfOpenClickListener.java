/*
 * Handles a bottom-sheet button that closes the sheet and then deletes the fragment's selected
 * files, first checking write access on rootPath when the selection lies in the root.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.core.FileUtils;

public class PdfOpenClickListener implements View.OnClickListener {
    public final PdfFragment fragment;
    public final BottomSheetDialog dialog;

    public PdfOpenClickListener(PdfFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (fragment.selectedInRoot) {
            // Set before the access check, so it stays set when the check fails and the method
            // returns early.
            fragment.pendingAction = 1;
            int pm = FileUtils.checkWriteAccess(
                    new File(fragment.rootPath),
                    fragment.getContext()
                                          );
            // A result of 2 shows the permission warning and skips the delete; any other value
            // falls through to deleteSelected.
            if (pm == 2) {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        fragment.deleteSelected();

    }
}
