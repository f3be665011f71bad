/*
 * Stateless MediaScannerConnection completion callback exposed as one shared INSTANCE, so callers
 * never need to create their own copy.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public final class ApkScanListenerCopy implements MediaScannerConnection.OnScanCompletedListener {
    public static final ApkScanListenerCopy INSTANCE = new ApkScanListenerCopy();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int unused = ApkActivity.requestCode;
    }
}
