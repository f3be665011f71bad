/*
 * Closes a bottom sheet dialog when the view it is attached to is clicked; the fragment passed to
 * the constructor is not stored.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AllDocumentDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public AllDocumentDismissListener(AllDocumentFragment allDocumentFragment, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
