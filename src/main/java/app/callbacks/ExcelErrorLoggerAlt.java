package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import callback.ResultCallback;

/**
 * callback class for excel reading error
 * implements ResultCallback for excel error
 */
public final class ExcelErrorLoggerAlt implements ResultCallback {

    /**
     * Shared instance. onResult expects a Throwable; any other object throws ClassCastException.
     */
    public static final ExcelErrorLoggerAlt instance = new ExcelErrorLoggerAlt();

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        int mode = ExcelFragment.mode;
    }
}
