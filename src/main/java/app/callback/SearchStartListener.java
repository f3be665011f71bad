/*
 * Starts a search from the search sheet. It dismisses the sheet and sets searchType to 1. When
 * checkPermission is set and the write-access check on searchRoot returns 2, it warns and stops.
 * Otherwise it calls startSearch.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;

import java.io.File;

public class SearchStartListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final BottomSheetDialog dialog;

    public SearchStartListener(SearchActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // searchType is set before the access check, so it stays 1 even when the search is
        // refused.
        activity.searchType = 1;
        if (activity.checkPermission) {
            // Only an access state of 2 blocks the search; any other value proceeds.
            if (FileUtils.checkWriteAccess(new File(activity.searchRoot), activity) == 2) {
                Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.startSearch();
    }
}
