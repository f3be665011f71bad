/*
 * Click handler that closes a dialog and then writes a fixed string, captured at construction,
 * into an AppCompatEditText.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class DismissAndSetTextListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText textField;
    /**
     * Captured once, so each click writes this same value regardless of what the field holds.
     */
    public final String text;

    public DismissAndSetTextListener(AudioActivity activity,
                                     Dialog dialog,
                                     AppCompatEditText textField,
                                     String text) {
        this.dialog = dialog;
        this.textField = textField;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, then the field text is replaced.
        dialog.dismiss();
        textField.setText(text);
    }
}
