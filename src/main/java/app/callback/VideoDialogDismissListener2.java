/*
 * Click handler that dismisses the bottom sheet passed to it. The VideoActivity argument is never
 * stored, so the sheet is the only state.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoDialogDismissListener2
        implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public VideoDialogDismissListener2(VideoActivity videoActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
