/*
 * Dismisses the stored dialog on click. It accepts any Dialog, not just a bottom sheet, and drops
 * the AudioActivity reference.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class AudioDialogDismissListener2
        implements View.OnClickListener {
    public final Dialog dialog;

    public AudioDialogDismissListener2(AudioActivity audioActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
