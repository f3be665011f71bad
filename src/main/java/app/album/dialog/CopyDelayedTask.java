/*
 * Runs on the UI thread after the copy loop and posts CopyFinishTask 20 ms later on that thread's
 * looper, passing the copied files along.
 */
package app.album.dialog;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CopyDelayedTask implements Runnable {
    public final FileTransferPanel panel;
    public final ArrayList files;

    public CopyDelayedTask(FileTransferPanel panel, ArrayList files) {
        this.panel = panel;
        this.files = files;
    }

    @Override
    public final void run() {
        new Handler(Looper.myLooper()).postDelayed(new CopyFinishTask(this.panel, files), 20);
    }
}
