/*
 * Click handler that only dismisses the dialog supplied at construction; the fragment parameter is
 * accepted but not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public class PdfDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PdfDismissListener(PdfFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
