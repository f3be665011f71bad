/*
 * Click listener that only dismisses its bottom sheet. The VideoPlayActivity argument is not kept.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoDismissListener2 implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public VideoDismissListener2(VideoPlayActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
