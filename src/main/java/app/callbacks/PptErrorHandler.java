/*
 * Shared error callback that accepts a Throwable and does nothing with it; any other argument type
 * throws ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import callback.ResultCallback;

public final class PptErrorHandler implements ResultCallback {
    public static final PptErrorHandler INSTANCE = new PptErrorHandler();
    @Override
    public final void onResult(Object obj) {
        // The error is ignored.
        Throwable th = (Throwable) obj;
        int i = PptFragment.ZERO;
    }
}
