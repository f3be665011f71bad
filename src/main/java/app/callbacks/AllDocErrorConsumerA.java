/*
 * Shared error callback that casts its result to Throwable and reads AllDocumentFragment.ZERO,
 * taking no further action on the error.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import callback.ResultCallback;

public final class AllDocErrorConsumerA implements ResultCallback {
    public static final AllDocErrorConsumerA instance = new AllDocErrorConsumerA();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = AllDocumentFragment.ZERO;
    }
}
