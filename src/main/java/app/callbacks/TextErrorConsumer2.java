package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import ad.b_2;

/**
 * Error consumer that ignores the throwable. It reads only a static field.
 */
public final class TextErrorConsumer2 implements b_2 {
    public static final TextErrorConsumer2 instance = new TextErrorConsumer2();

    @Override
    public final void e(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = TextFragment.ZERO;
    }
}
