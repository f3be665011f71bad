/*
 * Media scan completion callback kept as a single shared instance; each finished scan only reads
 * TextFragment.ZERO, and the path and Uri are unused.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public final class TextScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final TextScanCompletedListener instance =
            new TextScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int unused = TextFragment.ZERO;
    }
}
