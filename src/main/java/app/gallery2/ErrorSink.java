/*
 * Error callback that casts its result to Throwable and reads PhotosFragment.selectionListener;
 * neither value is used further.
 */
package app.gallery2;

import callback.ResultCallback;
import app.listeners.RefreshCallback;

public final class ErrorSink implements ResultCallback {
    public static final ErrorSink instance = new ErrorSink();

    @Override
    public final void onResult(Object obj) {
        Throwable t = (Throwable) obj;
        RefreshCallback refreshCallback = PhotosFragment.selectionListener;
    }
}
