package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final AlertDialog dialog;

    public RateAppClickListener(HomeActivity activity , AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is gone whether or not the store opens.
        dialog.dismiss();
        final String packageName = activity.getPackageName();
        // Shows a message if no app handles market URIs on the device.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app store found on this device", Toast.LENGTH_SHORT).show();
        }
    }
    }
