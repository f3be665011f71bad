/*
 * Media-scan callback with an empty body, shared as one INSTANCE wherever a scan result needs no
 * handling.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanListener INSTANCE = new EmptyScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
