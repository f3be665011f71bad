/*
 * Click handler that closes the bottom sheet given to its constructor. The ApkActivity argument is
 * accepted but never stored, so a click does nothing besides the dismiss.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ApkDialogCancelListener
        implements View.OnClickListener {
    public final Dialog dialog;

    public ApkDialogCancelListener(ApkActivity apkActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
