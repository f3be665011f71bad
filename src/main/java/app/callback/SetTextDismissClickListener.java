/*
 * Click handler used with ZipActivity that closes a dialog and then puts a stored string into an
 * edit text, replacing its contents.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

public class SetTextDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final String text;

    public SetTextDismissClickListener(ZipActivity activity, Dialog dialog, AppCompatEditText editText, String str) {
        this.dialog = dialog;
        this.editText = editText;
        this.text = str;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String text = this.text;
        int unused = ZipActivity.requestCode;
        dialog.dismiss();
        // The string is fixed at construction, so each click restores the same text.
        editText.setText(text);
    }
}
