/*
 * Shared error callback; the argument is cast to Throwable, so any other object passed in throws
 * ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

import callback.ResultCallback;

public final class HomeErrorConsumer implements ResultCallback {
    /**
     * One stateless instance can be reused by every caller.
     */
    public static final HomeErrorConsumer INSTANCE = new HomeErrorConsumer();


    // Errors are ignored.
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultFlag = HomeFragment1.defaultFlag;
    }

}
