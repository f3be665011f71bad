/*
 * Closes the ZipActivity bottom sheet handed to the constructor whenever the attached view is
 * clicked; the sheet is stored as a final Dialog and is its only state.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ZipDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ZipDismissListener(ZipActivity zipActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
