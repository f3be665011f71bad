/*
 * Receives a search failure as a Throwable; the cast throws ClassCastException for any other
 * object, and the method only reads a MusicSearchFragment constant, changing no state.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;
import callback.ResultCallback;

final public class SearchErrorConsumer implements ResultCallback {
    public static final SearchErrorConsumer INSTANCE = new SearchErrorConsumer();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = MusicSearchFragment.NO_SELECTION;
    }
}
