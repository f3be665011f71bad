/*
 * Dismisses a dialog when clicked. Only the dialog is kept; the text fragment argument is dropped
 * after construction.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public class TextDismissListener5 implements View.OnClickListener {
    public final Dialog dialog;

    public TextDismissListener5(TextFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
