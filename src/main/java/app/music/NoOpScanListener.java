/*
 * Single shared listener that receives media scan completions and does nothing with them.
 */
package app.music;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener instance = new NoOpScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
