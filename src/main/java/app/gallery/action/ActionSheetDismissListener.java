/*
 * Closes the bottom sheet dialog passed to the constructor whenever the view this listener is
 * attached to is clicked.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ActionSheetDismissListener implements View.OnClickListener {
    /**
     * The sheet to close, set once in the constructor.
     */
    public final BottomSheetDialog sheet;

    public ActionSheetDismissListener(ActShortcut shortcut, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
