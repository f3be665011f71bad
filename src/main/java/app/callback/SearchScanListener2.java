/*
 * Singleton MediaScannerConnection listener whose completion callback only reads the static
 * SearchActivity.scanStatus into a local, so finished scans cause no visible change.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public final class SearchScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchScanListener2 INSTANCE = new SearchScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = SearchActivity.scanStatus;
    }
}
