/*
 * Gives AlbumActionPopup callbacks and the album tasks access to the owning AlbumsFragment through
 * owner.
 */
package app.gallery2;

import app.album.dialog.AlbumActionPopup;

public class ImagePickerBridge implements AlbumActionPopup.AlbumActionHost {
    public final AlbumsFragment owner;

    public ImagePickerBridge(AlbumsFragment albumsFragment) {
        this.owner = albumsFragment;
    }
}
