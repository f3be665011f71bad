/*
 * Click handler that closes the dialog given to its constructor, with no other effect on the
 * fragment or its data.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public class PptDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public PptDismissClickListener(PptFragment pptFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
