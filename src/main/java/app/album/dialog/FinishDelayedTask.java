/*
 * Runs on the UI thread after TransferWorker and posts MoveFinishTask with no delay on the same
 * looper, behind any messages already queued.
 */
package app.album.dialog;

import android.os.Handler;
import android.os.Looper;

public class FinishDelayedTask implements Runnable {
    public final FileTransferPanel owner;

    public FinishDelayedTask(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Handler(Looper.myLooper()).postDelayed(new MoveFinishTask(this.owner), 0);
    }
}
