/*
 * Shared scan-completion listener that only reads XmlFragment.ZERO into a local when the media
 * scanner finishes; the path and Uri it receives are not used.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public final class XmlScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    final public static XmlScanListener2 instance = new XmlScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = XmlFragment.ZERO;
    }
}
