/*
 * Shared singleton implementing MediaScannerConnection's scan-completion callback. Its
 * onScanCompleted body only reads AudioActivity.DEFAULT_SORT into a local variable.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public final class AudioScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final AudioScanListener INSTANCE = new AudioScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int sortKey = AudioActivity.DEFAULT_SORT;
    }
}
