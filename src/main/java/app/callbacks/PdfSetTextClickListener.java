/*
 * Cancel handler of the rename confirmation dialog: it closes that dialog and writes the built
 * name back into the input, so the user can correct it and confirm again from the rename sheet.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public class PdfSetTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final String text;

    public PdfSetTextClickListener(PdfFragment pdfFragment, Dialog dialog, AppCompatEditText appCompatEditText, String str) {
        this.dialog = dialog;
        this.nameInput = appCompatEditText;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the field is refilled.
        dialog.dismiss();
        nameInput.setText(text);
    }
}
