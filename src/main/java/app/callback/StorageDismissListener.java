/*
 * Closes StorageActivity's bottom sheet when the bound view is clicked; the listener holds just
 * that final sheet reference and does nothing else.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StorageDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public StorageDismissListener(StorageActivity storageActivity, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
