/*
 * Click listener that holds only the BottomSheetDialog from its constructor; every click dismisses
 * that sheet, and the TextFragment parameter plays no part.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class TextDismissListener2 implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public TextDismissListener2(
            TextFragment textFragment,
            BottomSheetDialog bSheetDialog) {
        this.dialog = bSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
