/*
 * Shared error callback that casts its result to Throwable and reads PptFragment.ZERO, with no
 * other handling of the failure.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import callback.ResultCallback;

public final class PptErrorConsumer3 implements ResultCallback {
    public static final PptErrorConsumer3 instance = new PptErrorConsumer3();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = PptFragment.ZERO;
    }
}
