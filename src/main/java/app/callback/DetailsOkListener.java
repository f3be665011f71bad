package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

/**
 * Closes the image viewer's details dialog. The activity argument is not kept.
 */
public class DetailsOkListener implements View.OnClickListener {
    /**
     * The dialog this button closes; it is set once, in the constructor.
     */
    public final Dialog dialog;

    public DetailsOkListener(DisplayImageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
