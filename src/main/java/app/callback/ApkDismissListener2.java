/*
 * Click listener that dismisses the bottom sheet handed to its constructor, whichever view it is
 * attached to, and keeps no other state.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ApkDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public ApkDismissListener2(ApkActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
