package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

/**
 * Runs after compression finishes. It rescans the media, notifies listeners of the path, reloads
 * the list and closes the progress dialog.
 */
public class CompressDoneTask implements Runnable {

   public final StorageActivity activity;

   public final String path;

   public final File sourceFile;

   public final File destFile;

   public CompressDoneTask(StorageActivity activity, String path, File sourceFile, File destFile) {

      this.activity = activity;
      this.path = path;
      this.sourceFile = sourceFile;
      this.destFile = destFile;
   }

   @Override
   public final void run() {

      StorageActivity source = this.activity;
      String str = this.path;
      File scanFile = this.sourceFile;
      File destFile = this.destFile;

      boolean z;
      File scanFile2;
      source.clearSelection();
      // A null path means no output was produced. In that case none of the refresh steps run,
      // and the dialog closes on an error message.
      if (str != null) {
         MediaScannerConnection.scanFile(source, new String[]{str}, null, StorageScanListener5.INSTANCE);
         String path = str;
         BusManager busManager = BusManager.getInstance();
         FileListEvent event = new FileListEvent(path);
         busManager.post(event);
         // The source and destination are rescanned only when compressMode is not 1.
         if (source.compressMode != 1) {
            // This check is made before the destination scan, but the source scan itself is sent
            // after it.
            z = FileUtils.deleteFile(scanFile, source);
            if (destFile != null && FileUtils.deleteFile(destFile, source)) {
               scanFile2 = destFile;
               MediaScannerConnection.scanFile(source, new String[]{scanFile2.getPath()}, null, StorageScanListener.instance);
            }
            if (z) {
               scanFile2 = scanFile;
               MediaScannerConnection.scanFile(source, new String[]{scanFile2.getPath()}, null, StorageMediaScanListener.instance);
            }
         }
         // The list is cleared before loadFiles so the reload does not add to stale entries.
         source.fileList.clear();
         source.loadFiles(source.currentPath);
      }
      if (source.progressDialog.isShowing()) {
         source.progressDialog.dismiss();
      }
      Toast.makeText(source, source.getString(str != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();
   }
}
