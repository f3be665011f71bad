package app.callback;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import callback.ResultCallback;

/**
 * Error callback that casts to Throwable and touches StorageActivity's static field.
 */
public final class StorageErrorHandler implements ResultCallback {
    public static final StorageErrorHandler instance = new StorageErrorHandler();

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        // Reading the static field makes sure the activity class is initialised.
        int unused = StorageActivity.classInitTrigger;
    }
}
