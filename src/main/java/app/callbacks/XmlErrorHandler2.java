/*
 * Shared stateless callback that casts its result to Throwable and reads XmlFragment.ZERO into a
 * local; no state changes.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import callback.ResultCallback;

public final class XmlErrorHandler2 implements ResultCallback {
    final public static XmlErrorHandler2 instance = new XmlErrorHandler2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = XmlFragment.ZERO;
    }
}
