/*
 * Click handler for a dialog button that closes the dialog and puts a stored string into a name
 * field. The fragment passed to the constructor is not kept; only the dialog, the field and the
 * text are.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public class AllDocumentSetTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    /**
     * The exact text written into the field on click; it replaces whatever the field holds.
     */
    public final String text;

    public AllDocumentSetTextClickListener(AllDocumentFragment allDocumentFragment, Dialog dialog, AppCompatEditText appCompatEditText, String str) {
        this.dialog = dialog;
        this.nameInput = appCompatEditText;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText editText = this.nameInput;
        String str = this.text;
        int defaultFlag = AllDocumentFragment.defaultFlag;
        // The dialog is closed first, then the field's whole content is replaced.
        dialog.dismiss();
        editText.setText(str);
    }
}
