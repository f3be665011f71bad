/*
 * Shared singleton failure callback: onResult casts its result to Throwable and reads
 * ExcelFragment.flag, with no other effect.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import callback.ResultCallback;

public final class ExcelErrorHandler implements ResultCallback {
    public static final ExcelErrorHandler INSTANCE = new ExcelErrorHandler();

    @Override public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = ExcelFragment.flag;
    }
}
