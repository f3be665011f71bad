/*
 * Media-scanner completion listener for the shortcut screen. The callback reads the static folder
 * map shared with that screen and changes nothing; the constructor keeps no reference to the
 * screen.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

import app.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ActShortcutScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMap = ActShortcut.folderFiles;
    }

    public ActShortcutScanListener(ActShortcut shortcut) {
    }
}
