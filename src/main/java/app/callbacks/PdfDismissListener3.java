/*
 * Click listener that only dismisses the bottom sheet given to its constructor; the PdfFragment
 * argument is accepted but not kept.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PdfDismissListener3 implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public PdfDismissListener3(PdfFragment pdfFragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
