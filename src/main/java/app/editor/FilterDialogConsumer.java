/*
 * Shows the FilterActivity progress dialog each time accept is called and ignores the argument.
 * Any exception from show is printed and swallowed, so the caller goes on.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterDialogConsumer implements Consumer {
    public final FilterActivity activity;

    public FilterDialogConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void accept(Object disposable) {
        try {
            activity.progressDialog.show();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
