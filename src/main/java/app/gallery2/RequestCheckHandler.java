/*
 * Result callback for a ViewEvent that only checks that the fragment and the event are non-null,
 * throwing NullPointerException if either is missing; other result types fail the cast.
 */
package app.gallery2;

import callback.ResultCallback;
import app.events.ViewEvent;

import java.util.Objects;

public class RequestCheckHandler implements ResultCallback {
    public final AlbumsFragment host;

    public RequestCheckHandler(AlbumsFragment f) {
        host = f;
    }

    @Override
    public final void onResult(Object obj) {
        AlbumsFragment f = this.host;
        Objects.requireNonNull(f);
        ViewEvent e = (ViewEvent) obj;
        Objects.requireNonNull(e);
    }
}
