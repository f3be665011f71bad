/*
 * A media scan completion listener that only reads PptFragment.ZERO and ignores the scanned path
 * and the resulting Uri. A single shared instance serves every scan.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class PptMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final PptMediaScanListener instance = new PptMediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = PptFragment.ZERO;
    }
}
