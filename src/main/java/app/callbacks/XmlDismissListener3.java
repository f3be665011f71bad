/*
 * Dismisses a bottom-sheet dialog when its view is clicked. The XML fragment given to the
 * constructor is discarded, and only the dialog is kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class XmlDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public XmlDismissListener3(XmlFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
