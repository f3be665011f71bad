/*
 * Click handler whose only effect is to dismiss the dialog passed in at construction; the fragment
 * argument is not stored.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public class AllDocDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AllDocDismissListener(AllDocumentFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
