/*
 * Click listener that closes a dialog and then puts a stored string into an edit text; the
 * TextFragment argument is not kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public class RestoreTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    /**
     * The string that is written into the field when the button is clicked.
     */
    public final String text;

    public RestoreTextClickListener(TextFragment textFragment, Dialog dialog, AppCompatEditText appCompatEditText, String str) {
        this.dialog = dialog;
        this.editText = appCompatEditText;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String str = this.text;
        int i = TextFragment.initFlag;
        // The dialog is dismissed before the text is set, so the field keeps the restored text
        // once the dialog is gone.
        dialog.dismiss();
        editText.setText(str);
    }
}
