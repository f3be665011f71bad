/*
 * Click handler that dismisses the BottomSheetDialog given at construction; the WordFragment
 * argument is accepted but not stored, and the dialog field holds it as a plain Dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WordSheetCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public WordSheetCloseListener(WordFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
