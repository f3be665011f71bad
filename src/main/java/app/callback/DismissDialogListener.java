/*
 * Click listener that dismisses the bottom sheet passed to its constructor on each click of its
 * view. The sheet is held only as a plain Dialog.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(ZipActivity activity, BottomSheetDialog sortChoiceDialog) {
        this.dialog = sortChoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
