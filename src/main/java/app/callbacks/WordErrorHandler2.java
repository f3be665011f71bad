package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

/**
 * Error callback that discards the Throwable; it has no effect beyond reading WordFragment.mode.
 */
public final class WordErrorHandler2 implements ResultCallback {
    public static final WordErrorHandler2 INSTANCE = new WordErrorHandler2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // The error is ignored; only the fragment's static field is read.
        int mode = WordFragment.mode;
    }
}
