/*
 * Click handler that dismisses the dialog passed to its constructor, whichever view was clicked;
 * it keeps no other state.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public class ApkDialogDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public ApkDialogDismissListener3(ApkActivity apk, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
