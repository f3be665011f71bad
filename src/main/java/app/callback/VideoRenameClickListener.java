/*
 * Click handler for the OK button of a rename sheet in VideoActivity: it checks the typed name and
 * then renames at once or asks for confirmation when the extension would change. Directories take
 * the exact text typed; files get their old extension added back when the text has no dot. In the
 * confirmation dialog, cancel hands the built name to VideoRenameFillListener with the edit text,
 * and OK passes both dialogs, the file and the name to VideoConfirmListener.
 */
package app.callback;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import files.FileExtensions;
import app.util.MiscHelpers;

import java.io.File;
import java.util.Objects;

public class VideoRenameClickListener implements View.OnClickListener {
    public final VideoActivity activity;
    public final File file;
    public final AppCompatEditText editText;
    public final Dialog dialog;

    public VideoRenameClickListener(VideoActivity activity, File file, AppCompatEditText editText, BottomSheetDialog dialog) {
        this.activity = activity;
        this.file = file;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        VideoActivity activity = this.activity;
        File file = this.file;
        AppCompatEditText editText = this.editText;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        String extension = FileExtensions.getExtension(file.getName());
        // Empty input shows a short error toast and keeps the sheet open.
        if (MiscHelpers.isTextEmpty(editText)) {
            Toast.makeText(activity, activity.getString(R.string.new_name_error_msg), 0).show();
        } else if (editText.getText().toString().equalsIgnoreCase(file.getName())) {
            dialog.show();
        } else if (file.isDirectory()) {
            dialog.dismiss();
            activity.renameFile(file, editText.getText().toString());
        } else {
            // The old extension is appended unless the typed name has one; typing "clip.avi" for
            // "x.mp4" asks before renaming to "clip.avi".
            String str = editText.getText().toString() + (extension.isEmpty() || editText.getText().toString().contains(".") ? "" : activity.getString(R.string.dot) + extension);
            // Splitting on dots gives the new extension as the last part; a name with no dot
            // yields "", so "clip" typed over an extensionless "movie" renames without asking.
            String[] split = str.split("\\.");
            // The typed name changed the extension: ask before renaming
            if (!(split.length > 1 ? split[split.length - 1] : "").equalsIgnoreCase(extension)) {
                Dialog dialog2 = new Dialog(activity, R.style.WideDialog);
                dialog2.requestWindowFeature(1);
                dialog2.setCancelable(true);
                dialog2.setContentView(R.layout.dialog_rename_validation);
                dialog2.setCanceledOnTouchOutside(true);
                DialogUtils.configureDialog(0, dialog2.getWindow(), dialog2, 17, R.id.btn_cancel)
                        .setOnClickListener(new VideoRenameFillListener(activity, dialog2, editText, str));
                dialog2.findViewById(R.id.btn_ok).setOnClickListener(new VideoConfirmListener(activity, dialog2, dialog, file, str));
                dialog2.show();
                return;
            }
            // Reached only when the extension is unchanged, so no confirmation dialog was needed.
            Log.e("", "rename");
            dialog.dismiss();
            activity.renameFile(file, str);
        }
    }
}
