/*
 * Shared singleton result callback: each result is cast to Throwable, so any other object throws
 * ClassCastException, and PptFragment's static mode is read.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import callback.ResultCallback;

/**
 * callback class for PPT document error
 */
public final class PptErrorLogger implements ResultCallback {

    public static final PptErrorLogger INSTANCE = new PptErrorLogger();

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        int mode = PptFragment.mode;
    }
}
