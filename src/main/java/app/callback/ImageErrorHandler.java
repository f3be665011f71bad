package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import callback.ResultCallback;

/**
 * Error callback that casts to Throwable and touches ImageActivity's static field.
 */
public final class ImageErrorHandler implements ResultCallback {
    public static final ImageErrorHandler instance = new ImageErrorHandler();

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        // Reading the static field makes sure the activity class is initialised.
        int unused = ImageActivity.DEFAULT_SORT;
    }
}
