/*
 * Shared stateless callback that casts its result to Throwable and reads PptFragment.ZERO into a
 * local; no state changes.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import callback.ResultCallback;

public final class PptErrorHandlerAlt implements ResultCallback {
    final public static PptErrorHandlerAlt instance = new PptErrorHandlerAlt();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = PptFragment.ZERO;
    }
}
