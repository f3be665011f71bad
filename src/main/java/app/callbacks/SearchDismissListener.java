/*
 * Click handler that only dismisses the dialog passed to its constructor; the fragment argument is
 * not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class SearchDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissListener(SearchFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
