/*
 * Click handler that closes the bottom sheet given to its constructor; the fragment argument is
 * not stored and nothing else changes.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WordDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public WordDismissClickListener(WordFragment wordFragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
