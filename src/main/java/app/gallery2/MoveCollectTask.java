/*
 * On a worker thread, rebuilds AlbumsFragment.selectedItems from the albums selected in the
 * adapter, adding every item of each from filteredAlbumMap. It then posts MoveStartTask with the
 * chosen path to the UI thread.
 */
package app.gallery2;

import java.util.ArrayList;

public class MoveCollectTask implements Runnable {
    public final String path;
    public final FolderPickListener listener;

    public MoveCollectTask(FolderPickListener listener, String str) {
        this.listener = listener;
        this.path = str;
    }


    @Override
    public void run() {
        ((ArrayList) AlbumsFragment.selectedItems).clear();
        ArrayList<String> albumNames = this.listener.host.owner.albumAdapter.selectedAlbums;
        // Each selected name must be a key of filteredAlbumMap; a missing key gives null and
        // addAll throws NullPointerException.
        for (int i = 0; i < albumNames.size(); i++) {
            ((ArrayList) AlbumsFragment.selectedItems).addAll(AlbumsFragment.filteredAlbumMap.get(albumNames.get(i)));
        }
        this.listener.host.owner.getActivity().runOnUiThread(new MoveStartTask(this));
    }
}
