/*
 * Closes the given dialog when the clicked view is tapped.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public class XmlDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public XmlDismissListener2(XmlFragment xmlFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
