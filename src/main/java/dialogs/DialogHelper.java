package dialogs;

import android.app.Dialog;
import android.view.Window;

/**
 * Common set-up of the app's dialogs and bottom sheets.
 */
public final class DialogHelper {

    /** Applies the window feature, the cancel flags and the layout; returns the dialog's window. */
    public static Window setupDialog(Dialog dialog, int feature, boolean cancelable, int layout, boolean cancelOnTouchOutside) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog.getWindow();
    }
}
