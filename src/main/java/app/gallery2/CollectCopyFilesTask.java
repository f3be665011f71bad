package app.gallery2;

import app.core.SharedFileLists;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class CollectCopyFilesTask implements Runnable {
    public final AlbumCopyListener listener;
    public final String path;

    public CollectCopyFilesTask(AlbumCopyListener albumCopyListener, String str) {
        this.listener = albumCopyListener;
        this.path = str;
    }

    @Override
    public void run() {
        // The shared list is cleared first so that files from an earlier copy are not copied
        // again.
        SharedFileLists.tempFiles.clear();
        ArrayList<String> arrayList = this.listener.bridge.owner.albumAdapter.selectedAlbums;
        for (int i = 0; i < arrayList.size(); i++) {
            // A selected name missing from filteredAlbumMap gives null here and the loop throws.
            Iterator<MediaItem> it = AlbumsFragment.filteredAlbumMap.get(arrayList.get(i)).iterator();
            while (it.hasNext()) {
                SharedFileLists.tempFiles.add(new File(it.next().path));
            }
        }
        // CopyFilesTask reads SharedFileLists.tempFiles, so it must run only after the list is
        // filled; it copies on this thread and posts its result to the UI thread.
        new CopyFilesTask(this).run();
    }
}
