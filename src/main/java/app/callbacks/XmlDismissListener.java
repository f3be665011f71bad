/*
 * Click listener that only dismisses the dialog given to its constructor; the XmlFragment argument
 * is accepted but not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class XmlDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public XmlDismissListener(XmlFragment xmlFragment, BottomSheetDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }
}
