/*
 * Shared no-op ResultCallback: every object passed to onResult is discarded, so the single
 * INSTANCE can be reused anywhere.
 */
package app.callback;

import callback.ResultCallback;

public final class VideoErrorHandler
    implements ResultCallback {

    public static final VideoErrorHandler INSTANCE = new VideoErrorHandler();

    @Override
    public final void onResult(Object obj ) {
        // Errors are ignored.
    }
}
