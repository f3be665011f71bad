/*
 * Shared error callback; the argument is cast to Throwable, so any other object passed in throws
 * ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import callback.ResultCallback;

public final class PptErrorConsumer implements ResultCallback {
    /**
     * One stateless instance can be reused by every caller.
     */
    public static final PptErrorConsumer INSTANCE = new PptErrorConsumer();


    // Errors are ignored.
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int permssionDEnied = PptFragment.permssionDEnied;
    }

}
