/*
 * Shared error callback; the argument is cast to Throwable, so any other object passed in throws
 * ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;

public final class TextErrorConsumer implements ResultCallback {
    /**
     * One stateless instance can be reused by every caller.
     */
    public static final TextErrorConsumer INSTANCE = new TextErrorConsumer();


    // Errors are ignored.
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultFlag = TextFragment.defaultFlag;
    }
}
