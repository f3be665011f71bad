/*
 * Shared error callback that casts its result to Throwable and reads TextFragment.ZERO, taking no
 * other action on the error.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;

public final class TextErrorConsumer2 implements ResultCallback {
    public static final TextErrorConsumer2 INSTANCE = new TextErrorConsumer2();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = TextFragment.ZERO;
    }
}
