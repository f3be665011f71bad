/*
 * Holds the AlbumSelectionFragment; AlbumListBinder sets an instance as the album grid adapter's
 * open listener.
 */
package app.gallery2;

import app.gallery.AlbumGridAdapter;

public class AlbumClickAdapterListener implements AlbumGridAdapter.AlbumOpenListener {
    public final AlbumSelectionFragment owner;

    public AlbumClickAdapterListener(AlbumSelectionFragment owner) {
        this.owner = owner;
    }
}
