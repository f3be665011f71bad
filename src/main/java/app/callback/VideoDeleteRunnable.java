package app.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

/**
 * Runs once the delete operation in VideoActivity is complete.
 * Dismisses the progress dialog (if showing), resets selection state,
 * refreshes the adapter, and shows the delete-success Toast.
 */
public class VideoDeleteRunnable implements Runnable {
    public final VideoActivity activity;

    public VideoDeleteRunnable(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    /**
     * Must run on the UI thread; the dialog check covers a delete that ends after the dialog was
     * closed or never shown.
     */
    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        ProgressDialog progressDialog = videoActivity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            videoActivity.progressDialog.dismiss();
        }
        // The count is reset before the toolbar update so the toolbar leaves selection mode
        // showing zero.
        videoActivity.selectedCount = 0;
        videoActivity.updateToolbar(true, false, 0);
        videoActivity.adapter.notifyDataSetChanged();
        Toast.makeText(videoActivity, videoActivity.getString(R.string.delete_video_success_msg), Toast.LENGTH_SHORT).show();
    }
}
