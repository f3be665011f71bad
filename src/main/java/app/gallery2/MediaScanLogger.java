/*
 * Logs each finished media scan for PhotosFragment under the tag ExternalStorage, with the scanned
 * path and the Uri that the scanner returned.
 */
package app.gallery2;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.mirorel.myfileassistant.R;

import java.util.Objects;

public class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final PhotosFragment fragment;

    public MediaScanLogger(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Fragment scannedFragment = this.fragment;
        Objects.requireNonNull(scannedFragment);
        // The separator between path and Uri comes from a string resource, so getString needs the
        // fragment attached when the scan completes.
        Log.i("ExternalStorage", "Scanned " + str + scannedFragment.getString(R.string.two_dot) + uri);
    }
}
