/*
 * Cancel listener for the rename-validation dialog that RenameClickListener opens in
 * ExcelFragment. It closes that dialog and writes the given text into the name field.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

public class ExcelRestoreTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    /**
     * The name built by RenameClickListener, including any extension it appended, which is put
     * back into the field.
     */
    public final String text;

    public ExcelRestoreTextClickListener(ExcelFragment excelFragment, Dialog dialog, AppCompatEditText appCompatEditText, String str) {
        this.dialog = dialog;
        this.editText = appCompatEditText;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String str = this.text;
        int i = ExcelFragment.initFlag;
        // The small dialog is dismissed first; the rename sheet underneath stays open with the
        // text in place.
        dialog.dismiss();
        editText.setText(str);
    }
}
