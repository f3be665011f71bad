/*
 * Click handler that dismisses the bottom sheet it was created with. The ImageActivity argument is
 * not kept, and the sheet is the only state held.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImageDialogDismissListener
        implements View.OnClickListener {
    public final Dialog dialog;

    public ImageDialogDismissListener(ImageActivity imageActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
