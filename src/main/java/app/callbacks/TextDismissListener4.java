package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A class used as a callback that closes the given dialog
 *
 * @see View.OnClickListener
 */
public class TextDismissListener4 implements View.OnClickListener {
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
    public TextDismissListener4(TextFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
