/*
 * A shared scan-completion callback that only reads WordFragment.staticValue into a local; the
 * scanned path and uri are ignored.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

public final class WordScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final WordScanListener2 instance = new WordScanListener2();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = WordFragment.staticValue;
    }
}
