/*
 * Closes the dialog, opens the thank-you screen and finishes the home activity, so the home screen
 * is removed from the back stack.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.ThnakuActivity;

public class HomeThanksClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public HomeThanksClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent i = new Intent(activity, ThnakuActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
