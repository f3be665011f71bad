/*
 * Click listener that only dismisses the bottom sheet passed in. The ImageActivity argument is not
 * stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImageDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ImageDismissListener(ImageActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
