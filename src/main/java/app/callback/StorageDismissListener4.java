/*
 * Click listener that only dismisses the bottom sheet given to it. The StorageActivity argument is
 * not stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StorageDismissListener4 implements View.OnClickListener {
    public final Dialog dialog;

    public StorageDismissListener4(StorageActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
