/*
 * Closes a bottom sheet dialog when the view it is attached to is clicked; the fragment passed to
 * the constructor is not stored.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PptDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public PptDismissListener(PptFragment pptFragment, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
