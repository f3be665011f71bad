/*
 * Click handler that dismisses the bottom sheet given at construction, which it keeps as a plain
 * Dialog; the fragment argument is ignored.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PdfDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public PdfDismissListener2(PdfFragment pdfFragment, BottomSheetDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
