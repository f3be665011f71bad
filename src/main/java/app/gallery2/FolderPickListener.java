/*
 * When a destination folder is picked, starts the move flow by running MoveCollectTask for that
 * path on a new thread.
 */
package app.gallery2;

public class FolderPickListener implements AlbumSortDialog.PathSelectionCallback {
    public final ImagePickerBridge host;

    public FolderPickListener(ImagePickerBridge imagePickerBridge) {
        this.host = imagePickerBridge;
    }

    @Override
    public void onPathSelected(String str) {
        new Thread(new MoveCollectTask(this, str)).start();
    }
}
