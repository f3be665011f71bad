/*
 * Dismisses the bottom-sheet dialog passed at construction, stored as a plain Dialog, whenever the
 * view it is attached to is clicked.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * callback class for dismissing the dialog
 */
public class DismissClickListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener2(PdfFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss a dialog
        dialog.dismiss();
    }
}
