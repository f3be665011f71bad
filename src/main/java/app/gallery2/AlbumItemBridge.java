/*
 * Implements GalleryAdapter3.LongClickHost without methods of its own, keeping only the
 * PhotoSelectionFragment it was built with.
 */
package app.gallery2;

import app.gallery.GalleryAdapter3;

public class AlbumItemBridge implements GalleryAdapter3.LongClickHost {
    public final PhotoSelectionFragment owner;

    public AlbumItemBridge(PhotoSelectionFragment f) {
        owner = f;
    }

}
