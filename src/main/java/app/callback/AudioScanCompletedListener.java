package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared no-op scan callback, used where nothing needs to happen after a file is scanned.
 */
public final class AudioScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
    public static final AudioScanCompletedListener INSTANCE = new AudioScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
