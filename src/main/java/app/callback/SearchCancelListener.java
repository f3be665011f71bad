/*
 * Click handler that closes the bottom sheet given at construction; it keeps that sheet as a plain
 * Dialog and no other state, so each click simply dismisses it.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public SearchCancelListener(SearchActivity searchActivity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
