/*
 * Singleton scan-complete callback for MediaScannerConnection, called with the scanned path and
 * the file's content Uri, or with a null Uri when the scan failed.
 */
package app.gallery2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.model.MediaItem;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        LinkedHashMap<String, ArrayList<MediaItem>> albums = AlbumsFragment.albumMap;
    }
}
