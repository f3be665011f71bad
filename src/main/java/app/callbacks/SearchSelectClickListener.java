/*
 * Bottom-sheet option handler for SearchFragment. It closes the sheet, sets pendingAction to 1,
 * then runs performPendingAction at once. The exception is when permissionNeeded is set and
 * checkWriteAccess on storagePath returns 2.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.core.FileUtils;

public class SearchSelectClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final BottomSheetDialog dialog;

    public SearchSelectClickListener(SearchFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        this.dialog.dismiss();
        SearchFragment searchFragment = this.fragment;
        searchFragment.pendingAction = 1;
        if (searchFragment.permissionNeeded) {
            // A result of 2 shows the tag_permission_warn toast and skips the action, leaving
            // pendingAction at 1. Any other result runs the action.
            if (FileUtils.checkWriteAccess(new File(this.fragment.storagePath), this.fragment.getActivity()) == 2) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
            } else {
                searchFragment = this.fragment;
                searchFragment.performPendingAction();
            }
        } else {
            searchFragment.performPendingAction();
        }
    }
}
