/*
 * A media scan callback that ignores the result; the one shared INSTANCE serves scans that need no
 * follow-up.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ZipScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {
    public static final ZipScanCompletedHandler INSTANCE = new ZipScanCompletedHandler();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
