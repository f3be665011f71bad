/*
 * Bottom-sheet click handler for the Excel list that dismisses the sheet and then calls the
 * fragment's deleteSelected. When rootSelected is set, it first records pendingAction 1 and checks
 * write access to storagePath. A result of 2 shows a permission warning toast and returns without
 * deleting, leaving pendingAction at 1.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class ExcelZipClickListener implements View.OnClickListener {
    public final ExcelFragment fragment;
    public final BottomSheetDialog dialog;

    public ExcelZipClickListener(ExcelFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ExcelFragment f = this.fragment;

        if (f.rootSelected) {
            f.pendingAction = 1;
            int perm = FileUtils.checkWriteAccess(new File(fragment.storagePath), fragment.getActivity());
            if (perm == 2) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
             f = this.fragment;
        }
        f.deleteSelected();
    }
}
