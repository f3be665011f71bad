package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

/**
 * Scan-completion callback that ignores the path and URI; it only reads SearchFragment.mode.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do after the scan; only the fragment's static field is read.
        int mode = SearchFragment.mode;
    }
}
