/*
 * Ends a delete in PhotosFragment: it closes the progress dialog, clears the selection bar,
 * redraws the list, confirms with a toast and leaves selection mode.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;

public class DeleteCompletionTask implements Runnable {
    public final PhotosFragment fragment;

    public DeleteCompletionTask(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PhotosFragment fragment = this.fragment;
        ProgressDialog progressDialog = fragment.progressDialog;
        // The dialog is dismissed only when it exists and is on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.updateSelectionBar(false, 0);
        fragment.adapter.notifyDataSetChanged();
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.delete_image_success), 0).show();
        fragment.exitSelectionMode();
    }
}
