/*
 * Click listener that dismisses the given bottom sheet dialog. The fragment passed to the
 * constructor is not stored.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissDialogListener implements View.OnClickListener {

    /**
     * The dialog is dismissed on every click, so repeated clicks reach an already dismissed
     * dialog.
     */
    public final BottomSheetDialog dialog;

    public DismissDialogListener(PlayListFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
