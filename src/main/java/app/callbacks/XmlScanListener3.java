/*
 * A shared scan-completion callback that only reads XmlFragment.staticValue into a local; the
 * scanned path and uri are ignored.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public final class XmlScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final XmlScanListener3 instance = new XmlScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = XmlFragment.staticValue;
    }

}
