/*
 * Passes the folder path chosen in AddAlbumSheet to the owning AlbumSortDialog's pathCallback, so
 * a new album is handled like a picked one.
 */
package app.gallery2;

import app.album.dialog.AddAlbumSheet;

public class PathSelectionForwarder implements AddAlbumSheet.FolderPickedCallback {

    public final AlbumSortDialog sortDialog;

    public PathSelectionForwarder(AlbumSortDialog sortDialog) {
        this.sortDialog = sortDialog;
    }

    @Override
    public void onPathSelected(String str) {
        sortDialog.pathCallback.onPathSelected(str);
    }
}
