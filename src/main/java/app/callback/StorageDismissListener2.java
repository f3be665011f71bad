/*
 * Closes the bottom sheet on click. The storage activity argument is accepted but not stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StorageDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public StorageDismissListener2(StorageActivity a, BottomSheetDialog d) { this.dialog = d; }

    @Override
    public final void onClick(View view) { dialog.dismiss(); }
}
