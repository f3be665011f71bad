/*
 * Runnable that defers StorageMoveCompletionTask by 30 milliseconds on the looper of the thread
 * running it, handing on the same activity, items and paths.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.util.ArrayList;
import java.util.Objects;

public class StorageMoveScheduler implements Runnable {
    public final StorageActivity activity;
    public final ArrayList items;
    public final ArrayList paths;

    public StorageMoveScheduler(StorageActivity activity, ArrayList items, ArrayList paths) {
        this.activity = activity;
        this.items = items;
        this.paths = paths;
    }

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        ArrayList items = this.items;
        ArrayList paths = this.paths;
        Objects.requireNonNull(activity);
        // Looper.myLooper returns null off a looper thread, so this must run on one, normally the
        // main thread that the completion task's view updates need.
        new Handler(Looper.myLooper()).postDelayed(new StorageMoveCompletionTask(activity, items, paths), 30);
    }
}
