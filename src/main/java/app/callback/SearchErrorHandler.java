/*
 * A shared ResultCallback. Its onResult casts its argument to Throwable and reads
 * SearchActivity.currentMode, changing no state.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import callback.ResultCallback;

public final class SearchErrorHandler implements ResultCallback {
    public static final SearchErrorHandler INSTANCE = new SearchErrorHandler();

    @Override
    public final void onResult(Object result) {
        Throwable it = (Throwable) result;
        int mode = SearchActivity.currentMode;
    }
}
