/*
 * Dismisses a dialog and writes a stored string back into a name field when clicked.
 * WordRenameClickListener uses it on its validation dialog's cancel button, passing the name it
 * composed.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

public class RestoreNameClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final String originalName;

    public RestoreNameClickListener(WordFragment fragment, Dialog dialog, AppCompatEditText nameInput, String originalName) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.originalName = originalName;
    }

    @Override
    public final void onClick(View view) {
        Dialog dlg = this.dialog;
        EditText editText = this.nameInput;
        String originalName = this.originalName;

        int mode = WordFragment.mode;

        // The dialog closes first, then the field receives the stored string.
        dlg.dismiss();
        editText.setText(originalName);
    }
}
