/*
 * Checks a new name typed for an audio file and renames the file through the activity, or opens a
 * confirmation dialog when the extension would change. Empty input shows an error toast, and a
 * name equal to the current one (ignoring case) only shows the dialog again. A directory is
 * renamed to the raw text. For a file, the old extension is added when the input has no dot, and a
 * different final extension leads to a validation dialog whose two buttons receive the built name.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import files.FileExtensions;
import app.util.MiscHelpers;

import java.io.File;

public class RenameClickListener2 implements View.OnClickListener {
    public final AudioActivity activity;
    public final File file;
    public final AppCompatEditText nameEditText;
    public final Dialog dialog;

    public RenameClickListener2(AudioActivity audioActivity, File file2, AppCompatEditText appCompatEditText, BottomSheetDialog bottomSheetDialog) {
        this.activity = audioActivity;
        this.file = file2;
        this.nameEditText = appCompatEditText;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        AudioActivity audioActivity = this.activity;
        File file2 = this.file;
        AppCompatEditText appCompatEditText = this.nameEditText;
        Dialog dialog2 = this.dialog;
        String extension = FileExtensions.getExtension(file2.getName());
        if (MiscHelpers.isTextEmpty(appCompatEditText)) {
            Toast.makeText(audioActivity, audioActivity.getString(R.string.new_name_error_msg), 0).show();
        } else if (appCompatEditText.getText().toString().equalsIgnoreCase(file2.getName())) {
            dialog2.show();
        } else if (!file2.isDirectory()) {
            // Example: for song.mp3, the input track has no dot, so the dot resource and mp3 are
            // appended. The input track.wav already contains a dot and is kept as typed.
            String str = appCompatEditText.getText().toString() + (extension.isEmpty() || appCompatEditText.getText().toString().contains(".") ? "" : audioActivity.getString(R.string.dot) + extension);
            String[] split = str.split("\\.");
            // The last dot-separated part is compared with the old extension, ignoring case. A
            // name without a dot gives an empty part, which matches only when the file had no
            // extension.
            if ((split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                dialog2.dismiss();
                audioActivity.renameFile(file2, str);
                return;
            }
            Dialog dialog3 = new Dialog(audioActivity, R.style.WideDialog);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView.
            dialog3.requestWindowFeature(1);
            dialog3.setCancelable(true);
            dialog3.setContentView(R.layout.dialog_rename_validation);
            dialog3.setCanceledOnTouchOutside(true);
            // The cancel button returned by DialogUtils.configureDialog gets a listener holding
            // the edit field and the built name. The OK button below gets one holding both
            // dialogs, the file and the name.
            DialogUtils.configureDialog(0, dialog3.getWindow(), dialog3, 17, R.id.btn_cancel).setOnClickListener(new DismissAndSetTextListener(audioActivity, dialog3, appCompatEditText, str));
            dialog3.findViewById(R.id.btn_ok).setOnClickListener(new AudioFileRenameListener(audioActivity, dialog3, dialog2, file2, str));
            dialog3.show();
        } else {
            dialog2.dismiss();
            audioActivity.renameFile(file2, appCompatEditText.getText().toString());
        }
    }
}
