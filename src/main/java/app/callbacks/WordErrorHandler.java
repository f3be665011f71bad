/*
 * Shared singleton failure callback: onResult casts its argument to Throwable, then reads
 * WordFragment.flag and does nothing else.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

public final class WordErrorHandler implements ResultCallback {
    public static final WordErrorHandler INSTANCE = new WordErrorHandler();

    @Override public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = WordFragment.flag;
    }
}
