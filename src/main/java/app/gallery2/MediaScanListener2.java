/*
 * Scan-complete callback that only logs the scanned path and the resulting URI; the fragment
 * passed to it is not kept.
 */
package app.gallery2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener2(AlbumsFragment f) {}
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":" + uri);
    }
}
