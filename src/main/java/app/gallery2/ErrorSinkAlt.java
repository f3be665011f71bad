/*
 * Error callback that casts its result to Throwable and reads
 * PhotoSelectionFragment.refreshCallback; neither value is used further.
 */
package app.gallery2;

import callback.ResultCallback;
import app.listeners.RefreshCallback;

public final class ErrorSinkAlt implements ResultCallback {
    public static final ErrorSinkAlt INSTANCE = new ErrorSinkAlt();

    @Override
    public final void onResult(Object obj) {
        Throwable t = (Throwable) obj;
        RefreshCallback refreshCallback = PhotoSelectionFragment.refreshCallback;
    }
}
