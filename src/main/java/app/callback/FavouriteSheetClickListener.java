/*
 * Handles a click in the favourites bottom sheet. It closes the sheet and runs the activity's
 * pending action, either at once when no permission is needed or after a write-access check on the
 * storage path.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class FavouriteSheetClickListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final BottomSheetDialog bottomSheet;

    public FavouriteSheetClickListener(FavouriteActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.bottomSheet = sheet;
    }

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();

        if (!activity.needPermission) {
            activity.runPendingAction();
        } else {
            // The action code 1 is stored before the check, so it is set on the activity whichever
            // way the check turns out.
            activity.pendingAction = 1;

            int permis = FileUtils.checkWriteAccess(new File(activity.storagePath), activity);

            // A result of 2 only shows the warning toast; every other result goes on to
            // runPendingAction.
            if (permis == 2) {
                Toast.makeText(activity, activity.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
            } else {
                activity.runPendingAction();
            }
        }
    }
}
