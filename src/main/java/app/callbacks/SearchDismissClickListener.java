/*
 * Click listener that dismisses the bottom-sheet dialog given at construction, stored as a plain
 * Dialog, whenever its view is clicked.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissClickListener(SearchFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
