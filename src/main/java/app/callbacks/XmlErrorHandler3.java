/*
 * Shared singleton failure callback: onResult casts its result to Throwable and reads
 * XmlFragment.flag, with no further effect.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import callback.ResultCallback;

public final class XmlErrorHandler3 implements ResultCallback {
    public static final XmlErrorHandler3 INSTANCE = new XmlErrorHandler3();

    @Override public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = XmlFragment.flag;
    }
}
