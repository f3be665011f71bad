/*
 * Click handler that dismisses the dialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public class ImageDialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public ImageDialogDismissListener2(ImageActivity imageActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
