/*
 * Takes a PathListEvent and asks PhotosFragment to remove the items at the listed paths.
 */
package app.gallery2;

import java.util.ArrayList;
import java.util.Objects;

import events.PathListEvent;

public class ImagesLoadedHandler implements callback.ResultCallback {
    public final PhotosFragment fragment;

    public ImagesLoadedHandler(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PhotosFragment fragment = this.fragment;
        PathListEvent event = (PathListEvent) obj;
        Objects.requireNonNull(fragment);
        ArrayList<String> paths = event.paths;
        // A null or empty path list leaves the fragment untouched.
        if (paths != null && paths.size() != 0) {
            new ArrayList();
            fragment.removeItems(event.paths);
        }
    }
}
