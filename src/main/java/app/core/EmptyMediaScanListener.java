/*
 * Shared no-op callback for MediaScannerConnection scans, for callers that need no notice when a
 * scan completes.
 */
package app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyMediaScanListener INSTANCE = new EmptyMediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {}
}
