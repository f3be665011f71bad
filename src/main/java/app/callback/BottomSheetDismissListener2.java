/*
 * Click handler that dismisses the bottom sheet dialog it was built with. The activity passed to
 * the constructor is not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public BottomSheetDismissListener2(ZipActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
