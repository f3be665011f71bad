/*
 * Shared error callback that casts its result to Throwable and reads XmlFragment.ZERO, with no
 * further handling of the failure.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import callback.ResultCallback;

public final class XmlErrorConsumer3 implements ResultCallback {
    public static final XmlErrorConsumer3 instance = new XmlErrorConsumer3();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = XmlFragment.ZERO;
    }
}
