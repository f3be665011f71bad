/*
 * Confirm button for an XmlFragment rename: it closes both dialogs, the first and then the second,
 * and then asks the fragment to rename the stored file to newName.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.io.File;

public class XmlConfirmClickListener implements View.OnClickListener {
    public final XmlFragment fragment;
    public final Dialog firstDialog;
    public final Dialog secondDialog;
    public final File file;
    public final String newName;

    public XmlConfirmClickListener(XmlFragment fragment, Dialog dialog, Dialog dialog2, File file, String str) {
        this.fragment = fragment;
        this.firstDialog = dialog;
        this.secondDialog = dialog2;
        this.file = file;
        this.newName = str;
    }

    @Override public final void onClick(View view) {
        XmlFragment fragment = this.fragment;
        Dialog dialog = this.firstDialog;
        Dialog dialog2 = this.secondDialog;
        File file = this.file;
        String newName = this.newName;
        dialog.dismiss();
        dialog2.dismiss();
        // Renaming starts only after both dialogs are dismissed, and it uses the name fixed when
        // the listener was built, not text read at click time.
        fragment.renameFile(file, newName);
    }
}
