/*
 * When run, it posts a PasteFilesRunnable for the given activity and items to the current thread's
 * Looper, delayed by 20 milliseconds.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.util.ArrayList;

public class StorageDelayedPostRunnable implements Runnable {

    public final StorageActivity activity;
    public final ArrayList items;

    public StorageDelayedPostRunnable(StorageActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        ArrayList items = this.items;
        // This must run on a thread that has a Looper, because Looper.myLooper() returns null on
        // any other thread.
        new Handler(Looper.myLooper()).postDelayed(new PasteFilesRunnable(activity, items), 20L);
    }
}
