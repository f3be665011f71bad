/*
 * Shared singleton scan-completion listener that ignores the path and URI it receives, doing no
 * work after a scan.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class XmlMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final XmlMediaScanListener INSTANCE = new XmlMediaScanListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {

   }
}
