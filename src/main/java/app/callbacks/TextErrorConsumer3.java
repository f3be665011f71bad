package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

/**
 * Shared consumer that discards whatever it receives.
 */
public final class TextErrorConsumer3 implements callback.ResultCallback {
    public static final TextErrorConsumer3 INSTANCE = new TextErrorConsumer3();

    @Override
    public final void onResult(Object obj) {
        int i = TextFragment.ZERO;
    }
}
