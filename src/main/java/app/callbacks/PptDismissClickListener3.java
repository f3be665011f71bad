/*
 * Click listener that dismisses the bottom sheet passed to it. PptMenuItemListener attaches it to
 * the OK button of the file details sheet; the fragment argument is not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PptDismissClickListener3 implements View.OnClickListener {
    /**
     * Stored as a plain Dialog, since dismiss is the only call made on it.
     */
    public final Dialog dialog;

    public PptDismissClickListener3(PptFragment pptFragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
