/*
 * Click handler that dismisses the bottom sheet handed to its constructor, stored as a plain
 * Dialog; the fragment argument is not used.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class TextDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public TextDismissListener(TextFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
