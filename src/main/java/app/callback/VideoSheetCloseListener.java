/*
 * Click listener that dismisses the given bottom sheet and then calls onSheetDismissed on the
 * VideoActivity. The order matters: the activity's follow-up runs only after the sheet has been
 * asked to close.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoSheetCloseListener implements View.OnClickListener {

    public final VideoActivity videoActivity;
    public final BottomSheetDialog dialog;

    public VideoSheetCloseListener(VideoActivity activity, BottomSheetDialog dialog) {
        videoActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        videoActivity.onSheetDismissed();
    }
}
