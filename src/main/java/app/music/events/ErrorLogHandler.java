/*
 * Receives a result object, casts it to Throwable and otherwise does nothing with it; one shared
 * INSTANCE serves every caller.
 */
package app.music.events;

import callback.ResultCallback;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

public final class ErrorLogHandler implements ResultCallback {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    // Errors are ignored.
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int positionOf = AlbumFragment.DEFAULT_SORT_MODE;
    }
}
