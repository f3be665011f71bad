/*
 * Click listener that only dismisses the bottom sheet it was given. The AudioActivity argument is
 * accepted but not stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AudioDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AudioDismissListener(AudioActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
