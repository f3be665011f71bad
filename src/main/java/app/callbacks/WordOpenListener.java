/*
 * Click handler that closes the bottom sheet and then runs the fragment's pending action. When
 * rootSelected is set, it first records action 1 and checks write access. If that check returns 2,
 * it shows a warning and does not run the action.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class WordOpenListener implements View.OnClickListener {
    public final WordFragment fragment;
    public final BottomSheetDialog dialog;

    public WordOpenListener(WordFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        WordFragment fragment = this.fragment;
        if (fragment.rootSelected) {
            // pendingAction is stored before the check, so it remains 1 even when the click stops
            // at the warning.
            fragment.pendingAction = 1;
            // 2 means the target location cannot be written without further permission.
            if (app.core.FileUtils.checkWriteAccess(new File(fragment.storagePath), fragment.getActivity()) == 2) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
            fragment = this.fragment;
        }
        // Without rootSelected, whatever pendingAction already holds is run unchanged.
        fragment.runPendingAction();
    }
}
