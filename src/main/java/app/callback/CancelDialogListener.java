/*
 * Click handler tied to a ZipActivity dialog. Any click on the view it is set on dismisses the
 * BottomSheetDialog stored at construction.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CancelDialogListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public CancelDialogListener(ZipActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
