/*
 * Click listener that closes the bottom sheet passed in at construction and does nothing else; the
 * SearchFragment argument is received alongside the sheet.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissListener2(SearchFragment searchFragment,BottomSheetDialog bSheetDialog) {
        this.dialog = bSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
