package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import callback.ResultCallback;

/**
 * Error callback that discards the Throwable; it has no effect beyond reading ExcelFragment.mode.
 */
public final class ExcelErrorHandler2 implements ResultCallback {
    public static final ExcelErrorHandler2 INSTANCE = new ExcelErrorHandler2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // The error is ignored; only the fragment's static field is read.
        int mode = ExcelFragment.mode;
    }
}
