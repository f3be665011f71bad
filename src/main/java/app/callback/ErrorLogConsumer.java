package app.callback;

import callback.ResultCallback;

/**
 * No-op error consumer for the file-search bus.
 * EXTRACTED FROM SearchActivity.
 */
public final class ErrorLogConsumer implements ResultCallback<Throwable> {

    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    /**
     * Throwables from the search bus are dropped silently; nothing is logged.
     */
    @Override
    public final void onResult(Throwable throwable) { /* no-op */ }
}
