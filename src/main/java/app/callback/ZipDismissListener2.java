/*
 * Dismisses the bottom sheet passed in when the button is clicked. The zip activity argument is
 * not stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ZipDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public ZipDismissListener2(ZipActivity activity, BottomSheetDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
