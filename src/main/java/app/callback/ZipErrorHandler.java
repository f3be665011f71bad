package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import callback.ResultCallback;

/**
 * Error callback for zip work; casts its argument to Throwable, then touches ZipActivity's static
 * field.
 */
public final class ZipErrorHandler implements ResultCallback {
    public static final ZipErrorHandler instance = new ZipErrorHandler();

    @Override
    public final void onResult(Object o) {
        // Throws ClassCastException if anything other than a Throwable is passed.
        Throwable throwable = (Throwable) o;
        // Reading the static field makes sure the activity class is initialised.
        int unused = ZipActivity.classInitTrigger;
    }
}
