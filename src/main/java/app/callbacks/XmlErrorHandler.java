/*
 * Shared error callback that takes a Throwable and ignores it; a non-Throwable argument throws
 * ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import callback.ResultCallback;

public final class XmlErrorHandler implements ResultCallback {
    public static final XmlErrorHandler INSTANCE = new XmlErrorHandler();
    @Override
    public final void onResult(Object obj) {
        // The error is ignored.
        Throwable th = (Throwable) obj;
        int i = XmlFragment.ZERO;
    }
}
