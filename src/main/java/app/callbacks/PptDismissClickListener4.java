/*
 * Closes the PptFragment bottom sheet passed to the constructor whenever the attached view is
 * clicked. The fragment argument is not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PptDismissClickListener4 implements View.OnClickListener {
    public final Dialog dialog;

    public PptDismissClickListener4(PptFragment pptFragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
