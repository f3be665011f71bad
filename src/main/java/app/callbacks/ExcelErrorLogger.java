package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import callback.ResultCallback;

/**
 * callback class for Word document errors
 */
public final class ExcelErrorLogger implements ResultCallback {

    /**
     * Single shared instance. onResult expects a Throwable; any other object throws
     * ClassCastException.
     */
    public static final ExcelErrorLogger instance = new ExcelErrorLogger();

    // method called when exception occurs
    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        int mode = WordFragment.mode;
    }
}
