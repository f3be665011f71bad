package app.callback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

/**
 * Dismisses the favourite dialog and puts the given text back into the edit field.
 * Extracted from {@code FavouriteActivity}.
 */
public class FavouriteDialogClickListener implements View.OnClickListener {

    /**
     * Only the dialog, field and text are kept; the activity passed in is not stored.
     */
    public final Dialog          dialog;
    public final AppCompatEditText editText;
    public final String          text;

    public FavouriteDialogClickListener(FavouriteActivity activity, Dialog dialog,
                                        AppCompatEditText editText, String text) {
        this.dialog  = dialog;
        this.editText = editText;
        this.text    = text;
    }

    /**
     * Dismisses first, then restores the text, so the field keeps the given value once the dialog
     * is gone.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        editText.setText(text);
    }
}
