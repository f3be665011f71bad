/*
 * Writes a log line for each finished media scan, naming the path scanned and the URI it produced,
 * under the "ExternalStorage" tag.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ShortcutMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The shortcut activity argument is not stored.
     */
    public ShortcutMediaScanListener(ActShortcut shortcut) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        LinkedHashMap<String, ArrayList<MediaItem>> folderGroups = ActShortcut.folderFiles;
        // The scan URI is logged as given, even when it is null.
        Log.i("ExternalStorage", "Scanned " + str + ":" + uri);
    }
}
