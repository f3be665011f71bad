/*
 * Shared error callback that casts its argument to Throwable and then discards it; any other
 * argument type throws ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

import callback.ResultCallback;

public final class HomeErrorHandler implements ResultCallback {
    public static final HomeErrorHandler INSTANCE = new HomeErrorHandler();
    @Override
    public final void onResult(Object obj) {
        // The error is ignored.
        Throwable th = (Throwable) obj;
        int i = HomeFragment1.defaultFlag;
    }
}
