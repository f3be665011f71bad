/*
 * Shared scan-completed listener that leaves the scanned path and URI unused; the single INSTANCE
 * can be handed to every scan request.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public final class XmlScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final XmlScanListener INSTANCE = new XmlScanListener();
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The scan result is not used.
        int i = XmlFragment.ZERO;
    }
}
