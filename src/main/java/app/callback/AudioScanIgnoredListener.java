package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared no-op scan callback.
 */
public final class AudioScanIgnoredListener
        implements MediaScannerConnection.OnScanCompletedListener {
    public static final AudioScanIgnoredListener INSTANCE = new AudioScanIgnoredListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
