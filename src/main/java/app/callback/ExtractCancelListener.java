/*
 * On click, dismisses the extraction dialog and shows a short toast with the extraction-cancelled
 * message taken from the activity's resources.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

public class ExtractCancelListener implements View.OnClickListener {
    public final OpenZipFileActivity activity;
    public final Dialog dialog;

    public ExtractCancelListener(OpenZipFileActivity openZipFileActivity, Dialog dialog2) {
        this.activity = openZipFileActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Dialog dialog2 = this.dialog;
        dialog2.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity2, activity2.getString(R.string.extraction_cancel_msg), 0).show();
    }
}
