/*
 * Dialog button handler that closes the dialog and opens the store page for the stored package
 * name through a market VIEW intent.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

public class MarketLinkClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final HomeActivity activity;
    public final String packageName;

    public MarketLinkClickListener(HomeActivity homeActivity, androidx.appcompat.app.AlertDialog exitDialog, String pkgName) {
        this.activity = homeActivity;
        this.dialog = exitDialog;
        this.packageName = pkgName;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when no app handles the link.
        dialog.dismiss();
        String pkg = packageName;
        // If no app handles market links, the start is skipped.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
