package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import callback.ResultCallback;

/**
 * Shared error callback for the XML tab. The throwable is not used.
 */
public final class XmlErrorConsumer implements ResultCallback {
    public static final XmlErrorConsumer INSTANCE = new XmlErrorConsumer();

    // Errors are ignored.
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultFlag = XmlFragment.defaultFlag;
    }

}
