package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import ad.b_2;

/**
 * Error consumer that ignores the throwable. It reads only a static field.
 */
public final class PdfErrorConsumerA implements b_2 {

    public static final PdfErrorConsumerA instance =
            new PdfErrorConsumerA();

    @Override
    public final void e(Object obj) {

        Throwable throwable = (Throwable) obj;

        int i = PdfFragment.ZERO;
    }
}
