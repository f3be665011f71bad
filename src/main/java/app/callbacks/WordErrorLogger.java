/*
 * Receives a failure through the generic result callback, casts it to Throwable and drops it, so
 * nothing is logged or shown.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

/** Error callback that ignores the received {@link Throwable}.
 */
public final class WordErrorLogger implements ResultCallback {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final WordErrorLogger INSTANCE = new WordErrorLogger();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int value = WordFragment.ZERO;
    }
}
