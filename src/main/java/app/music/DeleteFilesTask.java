/*
 * Deletes the songs' files on a worker thread started by DeleteProgressRunnable, then hands
 * control back to the UI thread. For each non-null entry it posts a SongRemovedEvent before
 * deleting. It asks the media scanner to rescan the path only when FileUtils.deleteFile reports
 * success. The progress dialog it is given was shown before the thread started, and this task
 * closes it.
 */
package app.music;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;
import app.core.BusManager;
import app.core.FileUtils;
import events.SongRemovedEvent;
import app.music.model.Song;

import java.io.File;
import java.util.ArrayList;

// Background task to delete files and update UI
class DeleteFilesTask implements Runnable {
    private final AppCompatActivity activity;
    private final ArrayList songs;
    // Progress dialog for delete operation
    private final ProgressDialog progressDialog;

    DeleteFilesTask(AppCompatActivity activity, ArrayList songs, ProgressDialog progressDialog) {
        this.activity = activity;
        this.songs = songs;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Delete each file and update media store
        if (this.songs != null) {
            int i = 0;
            // Indexed loop over a raw list: each element is cast to Song, and a null entry is
            // skipped without an event.
            while (i < this.songs.size()) {
                if (this.songs.get(i) != null) {
                    BusManager.getInstance().post(new SongRemovedEvent((Song) this.songs.get(i)));
                    File file = new File(((Song) this.songs.get(i)).path);
                    if (FileUtils.deleteFile(file, this.activity)) {
                        MediaScannerConnection.scanFile(this.activity, new String[]{file.getPath()}, null, NoOpScanListener.instance);
                    }
                }
                i++;
            }
        }
        // Update UI on completion
        this.activity.runOnUiThread(new DeleteDoneRunnable(this.songs, this.activity));
        // Queued after DeleteDoneRunnable, so the toast is requested before the dialog closes;
        // both are queued even when songs is null.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }
}
