/*
 * Holds the AlbumsFragment for AlbumAdapter3 open events; HiddenCollectionOpener reaches that
 * fragment through it.
 */
package app.gallery2;

import app.gallery.AlbumAdapter3;

public class GalleryActionListener implements AlbumAdapter3.AlbumOpenListener {
    public final AlbumsFragment fragment;

    public GalleryActionListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

}
