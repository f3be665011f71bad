/*
 * Click handler that closes the bottom sheet passed to its constructor when the bound view is
 * tapped, leaving the activity itself untouched.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(VideoActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
