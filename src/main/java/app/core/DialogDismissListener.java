/*
 * Click handler that just dismisses the dialog given at construction, whichever view was clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
   public final void onClick(View v) {
                dialog.dismiss();
            }
}
