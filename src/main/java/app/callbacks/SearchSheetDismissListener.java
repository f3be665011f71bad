/*
 * Click handler that only dismisses the given BottomSheetDialog; the SearchFragment passed to the
 * constructor is not kept.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SearchSheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SearchSheetDismissListener(SearchFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        this.dialog.dismiss();
    }
}
