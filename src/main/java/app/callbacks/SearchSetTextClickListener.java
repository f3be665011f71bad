/*
 * Cancel handler of the search rename confirmation: it closes that dialog and writes the built
 * name back into the input field so the user can edit it. The fragment argument is not stored.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class SearchSetTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameInput;
    public final String text;

    public SearchSetTextClickListener(SearchFragment searchFragment, Dialog dialog, AppCompatEditText appCompatEditText, String str) {
        this.dialog = dialog;
        this.nameInput = appCompatEditText;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText nameInput = this.nameInput;
        String str = this.text;
        int defaultFlag = SearchFragment.defaultFlag;
        // The dialog closes first; the field's whole content is then replaced with the stored
        // text.
        dialog.dismiss();
        nameInput.setText(str);
    }
}
