/*
 * Click handler that closes a dialog and then writes a string, fixed at construction, into an edit
 * field.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public class DialogSetTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final String text;

    /**
     * The XmlFragment argument is accepted but not stored; only the dialog, the field and the text
     * are kept.
     */
    public DialogSetTextClickListener(XmlFragment fragment, Dialog dialog, AppCompatEditText editText, String str) {
        this.dialog = dialog;
        this.editText = editText;
        this.text = str;
    }

    @Override public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String text = this.text;
        int i = XmlFragment.flag;
        // The dialog closes first, then setText fills the field.
        dialog.dismiss();
        editText.setText(text);
    }
}
