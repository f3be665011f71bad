/*
 * Closes the given dialog on click; the activity argument is not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public class SearchDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public SearchDismissListener2(SearchActivity activity, Dialog d) { this.dialog = d; }

    @Override
    public final void onClick(View v) { dialog.dismiss(); }
}
