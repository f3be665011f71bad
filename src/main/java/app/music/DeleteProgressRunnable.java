/*
 * Decides, on the main thread, whether to delete or only refresh. When PlaybackState.isDeleting
 * and needsRefresh are both set, it schedules DeleteRefreshRunnable one second later and deletes
 * nothing. Otherwise it shows a progress dialog and starts a new thread running DeleteFilesTask
 * with the listener's activity and songs.
 */
package app.music;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.Window;

import com.mirorel.myfileassistant.R;

// Runnable to handle delete progress dialog and operations
public class DeleteProgressRunnable implements Runnable {
    // Reference to parent delete listener
    private final DeleteConfirmListener listener;

    @Override
    public void run() {
        if (PlaybackState.isDeleting && PlaybackState.needsRefresh) {
            new Handler().postDelayed(new DeleteRefreshRunnable(this), 1000L);
        } else {
            ProgressDialog progressDialog = new ProgressDialog(listener.activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelling off here and for outside touches, the dialog stays up until
            // DeleteFilesTask dismisses it from the UI thread.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(listener.activity.getString(R.string.delete_file_title));
            progressDialog.setCanceledOnTouchOutside(false);
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(listener.activity.getString(R.string.delete_file_title));
                progressDialog.show();
            }
            Thread thread = new Thread(new DeleteFilesTask(listener.activity, listener.songs, progressDialog));
            thread.start();
        }
    }

    DeleteProgressRunnable(DeleteConfirmListener listener) {
        this.listener = listener;
    }
}
