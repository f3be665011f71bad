/*
 * Shared error callback that casts its result to Throwable and reads PdfFragment.ZERO, doing
 * nothing further with the error.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import callback.ResultCallback;

public final class PdfErrorConsumerB implements ResultCallback {

    public static final PdfErrorConsumerB INSTANCE =
            new PdfErrorConsumerB();

    @Override
    public final void onResult(Object obj) {

        Throwable throwable = (Throwable) obj;

        int i = PdfFragment.ZERO;
    }
}
