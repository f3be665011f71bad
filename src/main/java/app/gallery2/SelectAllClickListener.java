/*
 * Select-all button for the albums grid: it adds every album name not yet selected to the
 * adapter's selectedAlbums, reports the new count and redraws the grid.
 */
package app.gallery2;

import android.view.View;

import app.gallery.AlbumAdapter3;

public class SelectAllClickListener implements View.OnClickListener {
    public final AlbumsFragment fragment;

    public SelectAllClickListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlbumAdapter3 albumAdapter3 = this.fragment.albumAdapter;
        for (int i = 0; i < albumAdapter3.albumNames.size(); i++) {
            // The contains check keeps selectedAlbums free of duplicates, so a second press leaves
            // its size unchanged.
            if (!albumAdapter3.selectedAlbums.contains(albumAdapter3.albumNames.get(i))) {
                albumAdapter3.selectedAlbums.add(albumAdapter3.albumNames.get(i));
            }
        }
        AlbumAdapter3.SelectionListener selectionListener = albumAdapter3.selectionListener;
        int size = albumAdapter3.selectedAlbums.size();
        // The cast requires the adapter's listener to be a SelectionCountUpdater; any other type
        // throws ClassCastException.
        SelectionCountUpdater updater = (SelectionCountUpdater) selectionListener;
        updater.onSelectionCountChanged(size);
        albumAdapter3.notifyDataSetChanged();
    }
}
