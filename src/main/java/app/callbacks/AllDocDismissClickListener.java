/*
 * Click handler that only dismisses the given bottom sheet; the fragment argument is accepted but
 * not kept, so the click touches no fragment state.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AllDocDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public AllDocDismissClickListener(AllDocumentFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
