package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import callback.ResultCallback;

/**
 * Error callback that casts to Throwable and touches ApkActivity's static field.
 */
public final class ApkScanErrorHandler implements ResultCallback {
    public static final ApkScanErrorHandler instance = new ApkScanErrorHandler();

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        // Reading the static field makes sure the activity class is initialised.
        int unused = ApkActivity.classInitTrigger;
    }
}
