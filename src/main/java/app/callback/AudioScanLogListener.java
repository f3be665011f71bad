/*
 * Shared singleton scan-completion callback for MediaScannerConnection. On completion it only
 * copies AudioActivity.DEFAULT_SORT into a local, ignoring the path and URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public final class AudioScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final AudioScanLogListener INSTANCE = new AudioScanLogListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int sortKey = AudioActivity.DEFAULT_SORT;
    }
}
