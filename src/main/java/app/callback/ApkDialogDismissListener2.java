/*
 * Closes the bottom sheet passed in when the bound view is clicked. The ApkActivity parameter is
 * ignored, and the dialog is the only state kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ApkDialogDismissListener2
        implements View.OnClickListener {
    public final Dialog dialog;

    public ApkDialogDismissListener2(ApkActivity apkActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
