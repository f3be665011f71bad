/*
 * Click handler that dismisses its dialog, then asks the system to let the user pick a document
 * tree. The result comes back to the activity under request code 300.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

public class OpenFolderPickerListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public OpenFolderPickerListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
                    Activity activity = this.activity;
                    dialog.dismiss();
                    // Errors starting the picker, such as no app handling the action, are only
                    // printed. The dialog is already gone by then.
                    try {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.addFlags(2);
                        activity.startActivityForResult(intent, 300);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
}
