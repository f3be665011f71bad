/*
 * Closes a dialog and writes a prepared name back into the rename input. PptRenameConfirmListener
 * attaches it to the cancel button of its extension-change prompt, so declining returns the full
 * proposed name, extension included, to the field for editing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public class PptNameSetListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final String newName;

    public PptNameSetListener(PptFragment fragment, Dialog dialog, AppCompatEditText nameInput, String newName) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.newName = newName;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText editText = this.nameInput;
        String str = this.newName;
        int i2 = PptFragment.ZERO;
        dialog.dismiss();
        editText.setText(str);
    }
}
