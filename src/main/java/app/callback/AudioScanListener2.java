/*
 * Single shared media-scan callback whose handler reads AudioActivity.DEFAULT_SORT into a local
 * and does nothing with the scanned path or Uri.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public final class AudioScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final AudioScanListener2 INSTANCE = new AudioScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i2 = AudioActivity.DEFAULT_SORT;
    }
}
