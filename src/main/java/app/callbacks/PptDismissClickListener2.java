/*
 * Click handler that only dismisses the given bottom sheet; the PptFragment argument is not
 * stored, so clicking changes no fragment state.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PptDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public PptDismissClickListener2(PptFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
