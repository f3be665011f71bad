/*
 * Click handler that dismisses the bottom-sheet dialog handed to its constructor; the
 * StorageActivity argument plays no part in the click.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StorageDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public StorageDialogDismissListener(StorageActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
