/*
 * Dismisses the dialog passed to the constructor whenever the view this listener is attached to is
 * clicked.
 */
package app.gallery.action;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

public class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Dialog to dismiss on each click, set in the constructor.
     */
    public final Dialog dialog;

    public DialogDismissClickListener(ActShortcut shortcut, Dialog builtInDialog) {
        this.dialog = builtInDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
