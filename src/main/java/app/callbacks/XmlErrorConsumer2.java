/*
 * Shared error callback for the XML tab that casts the value to Throwable, reads XmlFragment.ZERO,
 * and has no further effect.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public final class XmlErrorConsumer2 implements ResultCallback {
    public static final XmlErrorConsumer2 INSTANCE = new XmlErrorConsumer2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = XmlFragment.ZERO;
    }
}
