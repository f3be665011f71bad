/*
 * Singleton listener for media-scanner completion on the presentation screen; its callback ignores
 * both the path and the Uri and just reads PptFragment.ZERO.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class PptScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final PptScanListener2 INSTANCE = new PptScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = PptFragment.ZERO;
    }
}
