/*
 * Confirms an extract name in the zip viewer. It stores the name on the activity, closes the
 * naming dialog, shows the progress dialog and deletes any existing file at the target path. When
 * the delete succeeds, that path is scanned with a ZipScanListener4 bound to the activity.
 */
package app.callback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;
import app.core.FileUtils;

import java.io.File;

public class ZipNameConfirmListener implements View.OnClickListener {
    public final OpenZipFileActivity activity;
    public final String fileName;
    public final Dialog dialog;

    public ZipNameConfirmListener(OpenZipFileActivity openZipFileActivity, String str, Dialog dialog2) {
        this.activity = openZipFileActivity;
        this.fileName = str;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        OpenZipFileActivity openZipFileActivity = this.activity;
        String str = this.fileName;
        Dialog dialog2 = this.dialog;
        // The name is stored before the target path is built from extractPath and the name.
        openZipFileActivity.extractName = str;
        // Example: extractPath /x and the name out give the target /x/out.
        File file = new File(openZipFileActivity.extractPath + File.separator + str);
        dialog2.dismiss();
        ProgressDialog progressDialog = openZipFileActivity.progressDialog;
        // The message is set and the dialog shown only when it exists and is not already showing,
        // so a null progressDialog is skipped.
        if (progressDialog != null && !progressDialog.isShowing()) {
            openZipFileActivity.progressDialog.setMessage(openZipFileActivity.getString(R.string.enter_extract_name));
            openZipFileActivity.progressDialog.show();
        }
        // When deleteFile returns false, for example because nothing was there, no scan runs.
        if (FileUtils.deleteFile(file, openZipFileActivity)) {
            MediaScannerConnection.scanFile(openZipFileActivity, new String[]{file.getPath()}, null, new ZipScanListener4(openZipFileActivity));
        }
    }
}
