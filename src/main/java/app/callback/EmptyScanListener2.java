/*
 * Supplies a shared MediaScanner completion callback whose onScanCompleted ignores the scanned
 * path and URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * EXTRACTED FROM FavouriteActivity.
 * No-op MediaScanner callback.
 */
public final class EmptyScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public static final EmptyScanListener2 instance = new EmptyScanListener2();

    @Override
    public final void onScanCompleted(String path, Uri uri) { /* no-op */ }
}
