/*
 * Closes a bottom-sheet dialog when the view it is attached to is clicked. The fragment argument
 * is accepted by the constructor but not stored.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AllDocumentDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public AllDocumentDismissListener2(AllDocumentFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
