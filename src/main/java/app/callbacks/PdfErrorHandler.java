/*
 * An error callback that casts the message to Throwable and reads PdfFragment.staticValue; the
 * error is neither logged nor rethrown.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public final class PdfErrorHandler implements ResultCallback {
    public static final PdfErrorHandler INSTANCE = new PdfErrorHandler();

    @Override
    public final void onResult(Object message) {
        Throwable throwable = (Throwable) message;
        int i = PdfFragment.staticValue;
    }


}
