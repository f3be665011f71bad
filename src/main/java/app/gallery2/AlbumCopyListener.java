package app.gallery2;

public class AlbumCopyListener implements AlbumSortDialog.PathSelectionCallback {
    public final ImagePickerBridge bridge;

    public AlbumCopyListener(ImagePickerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPathSelected(String str) {
        // The file list is gathered off the main thread; the copy itself is then posted back to
        // the UI thread.
        new Thread(new CollectCopyFilesTask(this, str)).start();
    }
}
