/*
 * A media scan completion listener that only reads WordFragment.ZERO and ignores the scanned path
 * and Uri. One shared instance serves every scan.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

public final class WordMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final WordMediaScanListener instance = new WordMediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = WordFragment.ZERO;
    }
}
