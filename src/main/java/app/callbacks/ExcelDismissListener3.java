package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A class used as a callback that closes the given dialog
 *
 * @see View.OnClickListener
 */
public class ExcelDismissListener3 implements View.OnClickListener {
    /**
     * The fragment passed to the constructor is not kept; only the dialog is needed to close it.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    /**
     * The fragment argument is accepted but unused.
     */
    public ExcelDismissListener3(ExcelFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
