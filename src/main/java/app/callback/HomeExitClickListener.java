/*
 * Click handler for a bottom sheet on HomeActivity that reads a stored value from shared
 * preferences and either opens ThnakuActivity before finishing, or closes the whole task.
 */
package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.ThnakuActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class HomeExitClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    public HomeExitClickListener(HomeActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HomeActivity activity = this.activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", 0);
        sharedPreferences.edit();
        // A stored "exitnnum" of 1, or no stored value since 1 is the default, opens
        // ThnakuActivity and finishes only HomeActivity; any other value ends every activity in
        // the task through finishAffinity.
        if (sharedPreferences.getInt("exitnnum", 1) == 1) {
            this.dialog.dismiss();
            activity.startActivity(new Intent(activity, ThnakuActivity.class));
            activity.finish();
            return;
        }
        this.dialog.dismiss();
        activity.finishAffinity();
    }
}
