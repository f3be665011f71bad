package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import ad.b_2;

/**
 * Error consumer that ignores the throwable. It reads only a static field.
 */
public final class PptErrorConsumer3 implements b_2 {
    public static final PptErrorConsumer3 instance = new PptErrorConsumer3();

    @Override
    public final void e(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = PptFragment.ZERO;
    }
}
