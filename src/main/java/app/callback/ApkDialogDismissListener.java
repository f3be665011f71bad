/*
 * Click handler that dismisses one bottom sheet dialog; it holds only that sheet, fixed at
 * construction, and which view was clicked plays no part.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ApkDialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public ApkDialogDismissListener(ApkActivity apkActivity, BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
