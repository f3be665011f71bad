/*
 * Click handler that closes the bottom sheet, shows the fragment's progress dialog with a delete
 * message unless it is already showing, and runs MediaScanTask for the fragment on a new thread.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteClickListener implements View.OnClickListener {
    public final AlbumsFragment fragment;
    public final BottomSheetDialog sheet;

    public DeleteClickListener(AlbumsFragment fragment, BottomSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        ProgressDialog progressDialog = this.fragment.progressDialog;
        // The isShowing check stops a second tap from calling show() again on a dialog that is
        // already open.
        if (progressDialog != null && !progressDialog.isShowing()) {
            this.fragment.progressDialog.setMessage("Delete file...");
            this.fragment.progressDialog.show();
        }
        new Thread(new MediaScanTask(this.fragment)).start();
    }
}
