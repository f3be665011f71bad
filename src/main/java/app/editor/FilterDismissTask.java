/*
 * Dismisses the FilterActivity progress dialog that FilterDialogConsumer shows. Any exception from
 * dismiss is printed and never rethrown, so the caller goes on.
 */
package app.editor;

import io.reactivex.functions.Action;
import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterDismissTask implements Action {
    public final FilterActivity activity;

    public FilterDismissTask(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void run() {
        try {
            activity.progressDialog.dismiss();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
