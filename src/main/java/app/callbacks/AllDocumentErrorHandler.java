/*
 * Shared stateless callback that casts its result to Throwable and reads AllDocumentFragment.ZERO
 * into a local; a non-Throwable result throws ClassCastException, and no state changes.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import callback.ResultCallback;

public final class AllDocumentErrorHandler implements ResultCallback {
    final public static AllDocumentErrorHandler instance = new AllDocumentErrorHandler();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = AllDocumentFragment.ZERO;
    }
}
