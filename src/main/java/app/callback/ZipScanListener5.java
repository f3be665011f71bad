package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * EXTRACTED FROM ZipActivity.
 * No-op MediaScanner callback, singleton instance.
 */
public final class ZipScanListener5 implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Stateless, so one shared instance serves every scan.
     */
    public static final ZipScanListener5 instance = new ZipScanListener5();

    @Override
    public final void onScanCompleted(String path, Uri uri) { /* no-op */ }
}
