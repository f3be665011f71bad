/*
 * Media-scan listener that, on completion, posts on the bus a FileRenameEvent pairing the old file
 * with the renamed one, ignoring the scanned path and URI.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import app.core.BusManager;
import events.FileRenameEvent;

import java.io.File;

public class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final File file;
    public final File renamedFile;

    /**
     * The collection argument is not stored; only the two files are kept for the event.
     */
    public ScanCompleteListener(HiddenCollection collection, File file, File renamedFile) {
        this.file = file;
        this.renamedFile = renamedFile;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        BusManager busManager = BusManager.getInstance();
        FileRenameEvent event = new FileRenameEvent(file, renamedFile);
        busManager.post(event);
    }
}
