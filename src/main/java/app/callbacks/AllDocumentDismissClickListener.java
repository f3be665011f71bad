/*
 * Closes a bottom sheet dialog when a view is clicked. The details dialog's OK button in
 * AllDocumentMenuListener uses it to dismiss that same dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AllDocumentDismissClickListener implements View.OnClickListener {
    /**
     * The dialog closed on every click. It is set once from the constructor's bottom sheet
     * argument.
     */
    public final Dialog dialog;

    public AllDocumentDismissClickListener(AllDocumentFragment allDocumentFragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
