/*
 * Click listener that dismisses a bottom-sheet dialog from the zip screen; the activity argument
 * is accepted but not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener2(ZipActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
