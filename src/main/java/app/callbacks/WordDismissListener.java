/*
 * Click handler that dismisses the bottom sheet given at construction; the fragment argument is
 * not stored and has no part in the click.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WordDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public WordDismissListener(WordFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
