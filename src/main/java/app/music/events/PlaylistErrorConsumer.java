/*
 * Receives a failure as a Throwable; the cast throws ClassCastException for anything else, and the
 * method only reads a PlayListFragment constant, changing no state.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import callback.ResultCallback;

final public class PlaylistErrorConsumer implements ResultCallback {
    public static final PlaylistErrorConsumer INSTANCE = new PlaylistErrorConsumer();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = PlayListFragment.DEFAULT_SORT_TYPE;
    }
}
