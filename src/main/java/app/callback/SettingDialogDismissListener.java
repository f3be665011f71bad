/*
 * Dismisses the dialog it was constructed with whenever the bound view is clicked. The
 * SettingActivity argument is ignored and not stored.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.SettingActivity;

public class SettingDialogDismissListener
        implements View.OnClickListener {
    public final Dialog dialog;

    public SettingDialogDismissListener(SettingActivity settingActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
