/*
 * Handles a PathListEvent by passing its paths to AlbumsFragment.updateAlbums. An event whose path
 * list is null or empty is ignored, and the cast throws for any other result type.
 */
package app.gallery2;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.PathListEvent;

public class PathListHandler implements ResultCallback {
    public final AlbumsFragment host;

    public PathListHandler(AlbumsFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AlbumsFragment f = this.host;
        Objects.requireNonNull(f);
        PathListEvent pathListEvent = (PathListEvent) obj;
        if (pathListEvent.paths != null && pathListEvent.paths.size() != 0) {
            ArrayList files = new ArrayList();
            f.updateAlbums(pathListEvent.paths);
        }
    }
}
