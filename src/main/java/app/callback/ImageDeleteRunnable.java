package app.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

/**
 * Runs once the delete operation in ImageActivity is complete.
 * Dismisses the progress dialog, resets selection state, refreshes the adapter,
 * and shows the delete-success Toast.
 * Extracted from ImageActivity.
 */
public class ImageDeleteRunnable implements Runnable {

    public final ImageActivity activity;

    public ImageDeleteRunnable(ImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run on the UI thread, since it touches the dialog, toolbar and adapter. The dialog is
     * checked for null and showing because the delete may finish after it was closed or never
     * shown.
     */
    @Override
    public final void run() {
        ImageActivity imageActivity = activity;
        ProgressDialog progressDialog = imageActivity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            imageActivity.progressDialog.dismiss();
        }
        // Clears the selection count before the toolbar update so the toolbar leaves selection
        // mode showing zero.
        imageActivity.selectedCount = 0;
        imageActivity.updateToolbar(true, false, 0);
        imageActivity.photoAdapter.notifyDataSetChanged();
        Toast.makeText(imageActivity, imageActivity.getString(R.string.delete_image_success), Toast.LENGTH_SHORT).show();
    }
}
