/*
 * Finishes a compress operation on the favourites screen. It calls prepareFileAction first. When a
 * result path exists, the new file is media-scanned and a FileListEvent for it is posted on the
 * BusManager bus. Unless actionType is 1, the source and the optional destination are then deleted
 * and rescanned, and afterwards the favourite list is reloaded from currentPath. The progress
 * dialog is closed and a success or error toast is shown on both outcomes.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

public class FavouriteCompressTask implements Runnable {

   public final FavouriteActivity activity;

   public final String path;

   public final File sourceFile;

   public final File destFile;

   public FavouriteCompressTask(FavouriteActivity activity, String path, File sourceFile, File destFile) {

      this.activity = activity;
      this.path = path;
      this.sourceFile = sourceFile;
      this.destFile = destFile;
   }


   @Override
   public final void run() {
      FavouriteActivity source;
      String path;
      File sourceFile;
      File destFile;

      boolean isScanned;
      File scanFile;
      source = this.activity;
      path = this.path;
      sourceFile = this.sourceFile;
      destFile = this.destFile;
      source.prepareFileAction();
      // When the path is null nothing is refreshed, and the dialog closes on an error message.
      if (path != null) {
         MediaScannerConnection.scanFile(source, new String[]{path}, null, FavouriteScanListener2.INSTANCE);
         String path2 = path;
         BusManager busManager = BusManager.getInstance();
         FileListEvent event = new FileListEvent(path2);
         busManager.post(event);
         // With actionType 1 the source and destination are left in place. Any other value tries
         // to delete them.
         if (source.actionType != 1) {
            File file = sourceFile;
            // The result of deleteFile decides whether the source path is rescanned, so a scan is
            // requested only when deleteFile reports true.
            isScanned = FileUtils.deleteFile(file, source);
            // The destination is optional. It is rescanned only when it is non-null and its
            // deletion returns true.
            if (destFile != null && FileUtils.deleteFile(destFile, source)) {
               File file2 = destFile;
               MediaScannerConnection.scanFile(source, new String[]{file2.getPath()}, null, FavouriteMediaScanListener.INSTANCE);
            }
            if (isScanned) {
               scanFile = sourceFile;
               File file3 = scanFile;
               MediaScannerConnection.scanFile(source, new String[]{file3.getPath()}, null, FavouriteScanListener3.INSTANCE);
            }
         }
         // The list is emptied first, and then loadFiles rebuilds it for the folder currently
         // shown.
         source.favouriteList.clear();
         source.loadFiles(source.currentPath);
      }
      // The showing check means dismiss is called only on a dialog that is on screen.
      if (source.progressDialog.isShowing()) {
         source.progressDialog.dismiss();
      }
      Toast.makeText(source, source.getString(path != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();
   }
}
