package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

/**
 * Scan-completion listener whose only effect is touching ImageActivity's static field.
 */
public final class ImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ImageScanListener instance = new ImageScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = ImageActivity.DEFAULT_SORT;
    }
}
