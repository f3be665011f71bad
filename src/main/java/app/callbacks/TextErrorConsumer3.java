package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

/**
 * Shared consumer that discards whatever it receives.
 */
public final class TextErrorConsumer3 implements ad.b_2 {
    public static final TextErrorConsumer3 instance = new TextErrorConsumer3();

    @Override
    public final void e(Object obj) {
        int i = TextFragment.ZERO;
    }
}
