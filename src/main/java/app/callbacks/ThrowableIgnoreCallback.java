/*
 * Singleton callback that casts its argument to Throwable and takes no other action, so a
 * non-Throwable argument fails with ClassCastException.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

public final class ThrowableIgnoreCallback implements ResultCallback {
    public static final ThrowableIgnoreCallback INSTANCE = new ThrowableIgnoreCallback();

    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = WordFragment.initFlag;
    }
}
