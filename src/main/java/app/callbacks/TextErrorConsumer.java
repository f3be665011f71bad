package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import functions.ResultCallback;

/**
 * Shared error callback for the text tab. The throwable is not used.
 */
public final class TextErrorConsumer implements ResultCallback {
    public static final TextErrorConsumer INSTANCE = new TextErrorConsumer();


    // Errors are ignored.
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultFlag = TextFragment.defaultFlag;
    }
}
