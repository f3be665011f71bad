/*
 * Click listener that only dismisses its bottom sheet. The SearchActivity argument is not kept.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchDismissListener4 implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SearchDismissListener4(SearchActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
