/*
 * Logs each completed media scan, with the scanned path and the URI returned, under the
 * "ExternalStorage" tag.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The hidden collection argument is not stored.
     */
    public MediaScanLogListener(HiddenCollection hiddenCollection) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        LinkedHashMap<String, ArrayList<MediaItem>> folderGroups = HiddenCollection.folderGroups;
        // The URI may be null when the scanned file was deleted, and it is logged as is.
        Log.i("ExternalStorage", "Scanned " + str + ":" + uri);
    }
}
