/*
 * Shared scan-completion listener that only reads WordFragment.ZERO into a local when the media
 * scanner finishes; the path and Uri it receives are not used.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

public final class WordScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final public static WordScanListener instance = new WordScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = WordFragment.ZERO;
    }
}
