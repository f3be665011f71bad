/*
 * Click handler for the cancel button of the rename confirmation dialog: it closes that dialog and
 * writes the proposed name back into the rename field so it can be edited again.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public class SearchSetTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final String text;

    public SearchSetTextClickListener(SearchActivity activity, Dialog dialog, AppCompatEditText editText, String str) {
        this.dialog = dialog;
        this.editText = editText;
        this.text = str;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String text = this.text;
        int unused = SearchActivity.requestCode;
        // The dialog is closed first; setText then replaces whatever the field held with the
        // stored name.
        dialog.dismiss();
        editText.setText(text);
    }
}
