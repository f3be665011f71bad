/*
 * Shared stateless callback that casts its result to Throwable and reads TextFragment.ZERO into a
 * local; no state changes.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;

public final class TextErrorHandler2 implements ResultCallback {
    final public static TextErrorHandler2 INSTANCE = new TextErrorHandler2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = TextFragment.ZERO;
    }
}
