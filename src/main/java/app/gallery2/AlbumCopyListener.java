package app.gallery2;

public class AlbumCopyListener implements AlbumSortDialog.PathSelectionCallback {
    public final ImagePickerBridge bridge;

    public AlbumCopyListener(ImagePickerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPathSelected(String str) {
        // The file list is gathered and copied off the main thread; only the result is posted
        // back to the UI thread.
        new Thread(new CollectCopyFilesTask(this, str)).start();
    }
}
