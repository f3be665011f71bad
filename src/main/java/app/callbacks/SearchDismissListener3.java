/*
 * Dismisses the search screen's bottom-sheet dialog on click. SearchMenuListener uses it for the
 * details sheet's OK button, and the fragment argument is not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissListener3(SearchFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
