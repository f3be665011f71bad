/*
 * Completes an extract in FavouriteActivity. It hides the loading view, then reloads the list for
 * currentPath. It closes the progress dialog if it is showing, shows a success toast and asks the
 * media scanner to index the extracted path.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import java.io.File;

public class FavouriteExtractTask implements Runnable {
    public final FavouriteActivity activity;
    public final String filePath;

    @Override
    public final void run() {
        // Loading is hidden before the null check, so it is hidden on every run.
        this.activity.hideLoading();
        if (this.filePath != null) {
            // favouriteList is cleared before loadFiles lists the current entry again.
            this.activity.favouriteList.clear();
            this.activity.loadFiles(this.activity.currentPath);
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            Toast.makeText(this.activity, this.activity.getString(R.string.extract_success_msg), Toast.LENGTH_SHORT).show();
            // The scan uses the shared FavouriteScanListener.instance callback.
            MediaScannerConnection.scanFile(this.activity, new String[]{this.filePath}, null, FavouriteScanListener.instance);
        }
    }

    /**
     * Stores only the path string of file, so file must be non-null.
     */
    public FavouriteExtractTask(FavouriteActivity activity, File file) {
        this.activity = activity;
        this.filePath = file.getPath();
    }
}
