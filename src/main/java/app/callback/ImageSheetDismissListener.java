/*
 * Click handler whose only action is dismissing the bottom sheet given to its constructor, leaving
 * the ImageActivity and its selection untouched.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImageSheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public ImageSheetDismissListener(ImageActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
