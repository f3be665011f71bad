/*
 * Shared stateless callback that takes a result, treats it as a Throwable and does nothing further
 * with it.
 */
package app.callback;

import callback.ResultCallback;

public final class IgnoringErrorConsumer implements callback.ResultCallback {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    // errors are ignored
    @Override
    public final void onResult(Object obj) {
        Throwable t = (Throwable) obj;
    }
}
