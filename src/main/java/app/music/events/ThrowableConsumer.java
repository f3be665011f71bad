/*
 * Error callback that casts its argument to Throwable and reads the artist screen's default sort
 * mode. A non-Throwable argument throws ClassCastException.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import callback.ResultCallback;

public final class ThrowableConsumer implements ResultCallback {
    public static final ThrowableConsumer INSTANCE = new app.music.events.ThrowableConsumer();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = ArtistFragment.DEFAULT_SORT_MODE;
    }
}
