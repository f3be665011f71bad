/*
 * Shared singleton passed to media scans; each time a scan completes, it reads TextFragment's
 * static mode field. The scanned path and Uri arrive as parameters.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

/**
 * callback for text scan complete
 */
public final class TextScanCompletedListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public static final TextScanCompletedListener2 instance = new TextScanCompletedListener2();

    // method called on scan complete
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        int mode = TextFragment.mode;
    }
}
