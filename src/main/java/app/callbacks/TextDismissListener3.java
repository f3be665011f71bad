/*
 * Closes the given bottom sheet on click. TextMenuListener attaches it to the OK button of its
 * details sheet.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class TextDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public TextDismissListener3(TextFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
