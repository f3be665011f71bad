/*
 * An error callback that casts the message to Throwable and reads SearchFragment.staticValue; the
 * error is neither logged nor rethrown.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public final class SearchErrorHandler implements ResultCallback {
    public static final SearchErrorHandler instance = new SearchErrorHandler();

    @Override
    public final void onResult(Object message) {
        Throwable throwable = (Throwable) message;
        int i = SearchFragment.staticValue;
    }


}
