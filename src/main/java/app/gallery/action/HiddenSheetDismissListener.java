/*
 * Dismisses the bottom sheet passed to the constructor whenever the view this listener is attached
 * to is clicked.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class HiddenSheetDismissListener implements View.OnClickListener {
    /**
     * Bottom sheet closed on every click; set once at construction.
     */
    public final BottomSheetDialog sheet;

    public HiddenSheetDismissListener(HiddenCollection hiddenCollection, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
