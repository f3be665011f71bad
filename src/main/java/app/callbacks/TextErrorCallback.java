/*
 * Handles an error result through the shared INSTANCE by casting it to Throwable, and does nothing
 * else with it.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;

public final class TextErrorCallback implements ResultCallback {
    public static final TextErrorCallback INSTANCE = new TextErrorCallback();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i2 = TextFragment.ZERO;
    }
}
