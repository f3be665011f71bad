package app.callback;

import app.async.ResultCallback;

/**
 * Shared callback that discards video errors.
 */
public final class VideoErrorHandler
    implements ResultCallback {

    public static final VideoErrorHandler INSTANCE = new VideoErrorHandler();

    @Override
    public final void onError(Object obj ) {
        // Errors are ignored.
    }
}
