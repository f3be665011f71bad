package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

/**
 * Closes the given dialog. The activity argument is not kept.
 */
public class StorageDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public StorageDismissListener3(StorageActivity storageActivity, Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
