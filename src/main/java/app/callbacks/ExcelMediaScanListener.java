/*
 * Shared singleton media-scan listener whose completion callback ignores the scanned path and URI,
 * so a finished scan triggers no further work.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ExcelMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final ExcelMediaScanListener INSTANCE = new ExcelMediaScanListener();


   @Override
   public final void onScanCompleted(String path, Uri uri) {

   }
}
