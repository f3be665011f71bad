/*
 * Shared error callback for the PDF screen; it casts the result to Throwable, reads
 * PdfFragment.ZERO, and has no further effect.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public final class PdfErrorConsumer implements ResultCallback {
    public static final PdfErrorConsumer INSTANCE = new PdfErrorConsumer();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = PdfFragment.ZERO;
    }
}
