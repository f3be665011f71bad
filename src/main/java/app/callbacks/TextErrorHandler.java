/*
 * Shared error callback that casts its argument to Throwable and drops it; passing anything else
 * throws ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;

public final class TextErrorHandler implements ResultCallback {
    public static final TextErrorHandler INSTANCE = new TextErrorHandler();
    @Override
    public final void onResult(Object obj) {
        // The error is ignored.
        Throwable th = (Throwable) obj;
        int i = TextFragment.ZERO;
    }
}
