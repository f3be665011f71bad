/*
 * Click handler that closes the bottom sheet supplied at construction; nothing else in the
 * activity is changed by the click.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StorageSheetDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public StorageSheetDismissListener(StorageActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
