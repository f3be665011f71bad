/*
 * Click listener that dismisses the dialog it was built with; of the two constructor arguments,
 * only the dialog is kept.
 */
package app.gallery.action;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

public class DismissDialogClick implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClick(HiddenCollection collection, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
