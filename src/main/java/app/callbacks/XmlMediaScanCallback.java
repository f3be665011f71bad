/*
 * Shared singleton scan-completion listener; the scanned path and URI are ignored, so nothing
 * follows a scan.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class XmlMediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   public static final XmlMediaScanCallback INSTANCE = new XmlMediaScanCallback();

   @Override
   public final void onScanCompleted(String path, Uri uri) {

   }
}
