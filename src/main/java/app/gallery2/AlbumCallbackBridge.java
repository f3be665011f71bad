/*
 * Implements GalleryAdapter3.GalleryHost without methods of its own, keeping only the
 * PhotoSelectionFragment it was built with.
 */
package app.gallery2;

import app.gallery.GalleryAdapter3;

public class AlbumCallbackBridge implements GalleryAdapter3.GalleryHost {
    public final PhotoSelectionFragment owner;

    public AlbumCallbackBridge(PhotoSelectionFragment f) {
        this.owner = f;
    }

}
