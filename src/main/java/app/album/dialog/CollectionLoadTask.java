/*
 * Opens the transfer panel for a newly created collection, about a second after
 * CreateCollectionClick has called FileTransferPanel.init.
 */
package app.album.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import app.core.SharedFileLists;
import files.FileExtensions;

public class CollectionLoadTask implements Runnable {
    public final FileTransferPanel panel;

    public CollectionLoadTask(CollectionNameSheet owner, FileTransferPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.container.setVisibility(View.VISIBLE);
        // Re-reads lockFlag, the selection and rootPath from shared state; when tempFiles is null
        // or empty, the panel's current selection is kept.
        this.panel.lockFlag = SharedFileLists.isLoading;
        if (SharedFileLists.tempFiles != null && SharedFileLists.tempFiles.size() != 0) {
            this.panel.selectedFiles = new ArrayList<>();
            this.panel.selectedFiles.addAll(SharedFileLists.tempFiles);
        }
        this.panel.rootPath = FileExtensions.getRootPath(this.panel.context, true);
        // ExpandSheetTask runs 100 ms later on this thread's looper, after the container is
        // already visible.
        new Handler(Looper.myLooper()).postDelayed(new ExpandSheetTask(this.panel), 100);
    }
}
