/*
 * Word-screen error handler with one shared instance. It casts the result to Throwable and does
 * nothing further with it.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

public final class WordErrorCallback implements ResultCallback {
    public static final WordErrorCallback instance = new WordErrorCallback();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i2 = WordFragment.ZERO;
    }
}
