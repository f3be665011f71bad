package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scan completion callback for the staging folder an Excel compress removes; it does
 * nothing with the result.
 */
public final class ExcelSourceScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The listener has no state, so this one shared instance serves every scan.
     */
    public static final ExcelSourceScanListener INSTANCE = new ExcelSourceScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
