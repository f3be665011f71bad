/*
 * Exit-dialog button handler that dismisses the dialog, opens ThnakuActivity and finishes the home
 * activity. Because home is finished, going back from the new screen does not return to it.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.ThnakuActivity;

public class HomeThanksClickListener2 implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final HomeActivity activity;

    public HomeThanksClickListener2(HomeActivity homeActivity, androidx.appcompat.app.AlertDialog exitDialog) {
        this.activity = homeActivity;
        this.dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ThnakuActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
