/*
 * Click listener that dismisses the bottom-sheet dialog captured at construction whenever its view
 * is clicked.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class XmlDismissClickListener implements View.OnClickListener{
    public final BottomSheetDialog dialog;
    public XmlDismissClickListener(XmlFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
