/*
 * Cancel handler for the image rename validation dialog. It dismisses that dialog and puts the
 * built name back into the name field for editing. The activity argument is unused.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public class ImageRestoreNameListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText nameField;
    /**
     * Name built by ImageRenameListener, including any appended extension.
     */
    public final String text;

    public ImageRestoreNameListener(ImageActivity activity, Dialog dialog, AppCompatEditText editText, String text) {
        this.dialog = dialog;
        this.nameField = editText;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        EditText editText = nameField;
        String str = text;
        int i = ImageActivity.DEFAULT_SORT;
        dialog.dismiss();
        editText.setText(str);
    }
}
