/*
 * A shared scan-completion callback that only reads AllDocumentFragment.staticValue into a local;
 * the scanned path and uri are ignored.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public final class AllDocumentScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final AllDocumentScanListener2 instance = new AllDocumentScanListener2();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = AllDocumentFragment.staticValue;
    }

}
