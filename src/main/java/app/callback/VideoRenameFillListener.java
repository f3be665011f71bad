/*
 * Closes the dialog and puts the stored text back into the name field. The activity argument is
 * not kept.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public class VideoRenameFillListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final String prefilled;

    public VideoRenameFillListener(VideoActivity a, Dialog dialog, AppCompatEditText edt, String prefilled) {
        this.dialog = dialog;
        this.editText = edt;
        this.prefilled = prefilled;
    }

    @Override
    public final void onClick(View v) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = VideoActivity.classInitTrigger;
        dialog.dismiss();
        editText.setText(prefilled);
    }
}
