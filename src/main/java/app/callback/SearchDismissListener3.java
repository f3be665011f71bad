/*
 * Click listener for the search screen that dismisses the bottom sheet given at construction each
 * time its view is clicked.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissListener3(SearchActivity searchActivity, BottomSheetDialog exitDialog) {
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
