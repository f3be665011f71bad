/*
 * Click handler for a VideoActivity bottom sheet: it holds the sheet as a final Dialog and
 * dismisses it on every click of the bound view.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VideoDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public VideoDismissListener(VideoActivity videoActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
