/*
 * Shared ResultCallback for error results on the all-documents screen: it casts the value to
 * Throwable, reads AllDocumentFragment.ZERO, and takes no other action.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public final class AllDocumentErrorConsumer implements ResultCallback {
    public static final AllDocumentErrorConsumer INSTANCE = new AllDocumentErrorConsumer();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = AllDocumentFragment.ZERO;
    }
}
