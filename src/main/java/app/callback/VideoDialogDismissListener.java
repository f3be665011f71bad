/*
 * Closes the bottom sheet dialog it was built with when the clicked view fires; the click itself
 * and the view are ignored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public VideoDialogDismissListener(VideoActivity activity , BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog reference is fixed at construction, so repeated clicks target the same sheet.
        dialog.dismiss();
    }
}
