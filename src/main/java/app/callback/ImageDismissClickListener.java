/*
 * Click handler that dismisses the bottom sheet given to its constructor when an ImageActivity
 * sheet button is tapped.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImageDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ImageDismissClickListener(ImageActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
